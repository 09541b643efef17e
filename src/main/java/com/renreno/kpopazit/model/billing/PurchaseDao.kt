package com.renreno.kpopazit.model.billing

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase

@Dao
interface PurchaseDao
{
    @Query("SELECT * FROM cached_purchase")
    fun getPurchases(): List<CachedPurchase>

    // ABORT makes a clashing primary key fail the insert instead of replacing the row.
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(purchase: CachedPurchase)

    // Wraps each purchase in a CachedPurchase and stores it
    fun insert(vararg purchases: Purchase)
    {
        // Each wrap starts with id 0 and gets a generated id, so inserting the same purchase twice
        // stores two rows.
        for (purchase in purchases)
        {
            insert(CachedPurchase(purchase))
        }
    }

    // A bare Purchase is no entity, so its cached row is found by its token.
    fun delete(purchase: Purchase) = deleteByPurchaseToken(purchase.purchaseToken)

    @Query("DELETE FROM cached_purchase WHERE purchase_token = :purchaseToken")
    fun deleteByPurchaseToken(purchaseToken: String)

    @Delete
    fun delete(vararg purchases: CachedPurchase)

    @Query("DELETE FROM cached_purchase")
    fun deleteAll()
}
