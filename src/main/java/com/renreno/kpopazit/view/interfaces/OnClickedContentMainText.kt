/*
 * Callback for a tap on a post's main text, given the content id.
 */
package com.renreno.kpopazit.view.interfaces

interface OnClickedContentMainText {
    fun onClickedMainText(contentId: String)
}
