/*
 * Callback for a tap on the idol name in a post, given its icCode.
 */
package com.renreno.kpopazit.view.interfaces

interface OnClickedContentIdolName {
    fun onClickedIdolName(icCode: String)
}
