/*
 * Callback for picking an idol category from a search result list.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.IdolCategoryEntity

interface OnClickedSearchIdolList {
    fun onClickedSearchIdolListItem(idolCategoryEntity: IdolCategoryEntity)
}
