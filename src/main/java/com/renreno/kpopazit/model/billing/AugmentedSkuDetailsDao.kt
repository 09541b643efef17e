/*
 * Room access to cached store product details: it reads them by SKU type as LiveData that updates
 * on change, and stores each one built from a SkuDetails.
 */
package com.renreno.kpopazit.model.billing

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails

@Dao
interface AugmentedSkuDetailsDao {
    @Query("SELECT * FROM AugmentedSkuDetails WHERE type = :type")
    fun getSkuDetails(type: String): LiveData<List<AugmentedSkuDetails>>

    fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>> = getSkuDetails(BillingClient.SkuType.INAPP)

    /**
     * A row whose key matches an existing row replaces it, so loading the same product again
     * refreshes it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    // Consumable stars can always be bought again, so every stored SKU is purchasable.
    fun insertOrUpdate(skuDetails: SkuDetails) = with(skuDetails) {
        insert(AugmentedSkuDetails(true, sku, type, price, title, description, originalJson))
    }
}
