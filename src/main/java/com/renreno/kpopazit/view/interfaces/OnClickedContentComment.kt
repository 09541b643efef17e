/*
 * Callback for a tap on a post's comment control, given the post entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.ContentEntity

interface OnClickedContentComment {
    fun onClickedComment(contentEntity: ContentEntity)
}
