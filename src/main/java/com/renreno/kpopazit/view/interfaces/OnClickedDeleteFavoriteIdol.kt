/*
 * Callback asking to delete one favorite idol, given its data item.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.data.FavoriteIdolData

interface OnClickedDeleteFavoriteIdol {
    fun deleteFavoriteIdol(favoriteIdolData: FavoriteIdolData)
}
