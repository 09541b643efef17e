/*
 * Callback for a dislike on a post, given the post entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.ContentEntity

interface OnClickedDislike {
    fun setDislike(contentEntity: ContentEntity)
}
