/*
 * Callback given a row's list position; the expand toggle calls it after the row's images are set
 * up.
 */
package com.renreno.kpopazit.view.interfaces

interface OnClickedContentInfo {
    fun onClickedInfo(position: Int)
}
