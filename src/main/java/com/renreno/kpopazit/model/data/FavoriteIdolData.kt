/*
 * Pairs an idol category with a profile Uri that may be set later.
 */
package com.renreno.kpopazit.model.data

import android.net.Uri

import com.renreno.kpopazit.model.entity.IdolCategoryEntity

class FavoriteIdolData(
    val idolCategoryEntity: IdolCategoryEntity,
    var profileUri: Uri? = null
)
