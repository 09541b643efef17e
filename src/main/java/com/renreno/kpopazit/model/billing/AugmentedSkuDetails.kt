package com.renreno.kpopazit.model.billing

/**
 * Store details for one SKU plus whether it can be bought; only sku is required, the rest may be
 * null.
 */
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
)
