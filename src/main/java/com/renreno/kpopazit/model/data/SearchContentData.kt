/*
 * Tags an optional ContentEntity with a SearchFragmentMainAdapter view type; the entity passes
 * unchanged to ContentData.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.view.adapter.SearchFragmentMainAdapter

class SearchContentData(
    contentEntity: ContentEntity? = null, val viewType: SearchFragmentMainAdapter.ViewType,
) : ContentData(contentEntity)
