/*
 * Shows one idol entry by its full name and reports a tap anywhere on the row to the given
 * callback, passing the bound IdolCategoryEntity.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.SearchIdolItemBinding
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.view.interfaces.OnClickedSearchIdolList

class SearchIdolListViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.search_idol_item, parent, false)
): SmartViewHolder(view) {
    private val binding = SearchIdolItemBinding.bind(view)

    fun bindTo(idolCategoryEntity: IdolCategoryEntity, onClickedSearchIdolList: OnClickedSearchIdolList) {
        binding.tvNameSearchIdolItem.text = idolCategoryEntity.fullName
        // Each bind replaces the row's listener, so a recycled row reports the entity it currently
        // shows, not an earlier one.
        binding.root.setOnClickListener { view ->
            onClickedSearchIdolList.onClickedSearchIdolListItem(idolCategoryEntity)
        }
    }
}
