/*
 * Callbacks from a post's menu: delete the post at a list position, or open a user's profile.
 */
package com.renreno.kpopazit.view.interfaces

interface OnClickedContentMenu {
    fun deleteContent(position: Int, contentId: String)
    fun onClickedProfile(userUid: String)
}
