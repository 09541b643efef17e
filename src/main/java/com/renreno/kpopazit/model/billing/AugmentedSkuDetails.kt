/*
 * Room entity holding one product's billing details, keyed by sku; every field but canPurchase and
 * sku may be null.
 */
package com.renreno.kpopazit.model.billing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    @PrimaryKey val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
)
