/*
 * Callback for a vote on a post, given the post entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.ContentEntity

interface OnClickedVote {
    fun vote(contentEntity: ContentEntity)
}
