/*
 * Extends ContentData with a MyFeedFragmentMainAdapter view type plus profile banner URL, profile
 * URL and nickname strings, each defaulting to empty.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.view.adapter.MyFeedFragmentMainAdapter

class MyFeedContentData(
    contentEntity: ContentEntity? = null,
    val viewType: MyFeedFragmentMainAdapter.ViewType,
    val profileBannerUrl: String = "",
    val profileUrl: String = "",
    val myNickname: String = ""
) : ContentData(contentEntity)
