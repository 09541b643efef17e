/*
 * Image set-up for ranking rows, which the row holder receives and passes on when a row expands
 * and its images are built.
 */
package com.renreno.kpopazit.view.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.entity.RankContentEntity
import me.relex.circleindicator.CircleIndicator2

interface SetRankContentMainImage {
    fun setMainImageRecycler(
        recyclerView: RecyclerView,
        ci: CircleIndicator2,
        rankContentEntity: RankContentEntity,
        rankContentData: RankContentData,
        position: Int
    )
}
