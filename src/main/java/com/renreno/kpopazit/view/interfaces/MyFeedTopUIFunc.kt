/*
 * Callbacks for the edit profile and add content buttons at the top of a feed.
 */
package com.renreno.kpopazit.view.interfaces

interface MyFeedTopUIFunc {
    fun onClickedEditProfileBtn()
    fun onClickedAddContentBtn()
}
