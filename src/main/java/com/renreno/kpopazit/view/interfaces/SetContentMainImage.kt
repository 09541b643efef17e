/*
 * Sets up the image list and circle indicator of a post row from its entity and data item, at the
 * row's adapter position.
 */
package com.renreno.kpopazit.view.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import me.relex.circleindicator.CircleIndicator2

interface SetContentMainImage {
    fun setMainImageRecycler(
        recyclerView: RecyclerView,
        ci: CircleIndicator2,
        contentEntity: ContentEntity,
        contentData: ContentData,
        position: Int
    )
}
