/*
 * Room entity in table cached_purchase wrapping a billing Purchase; the token and sku are copied
 * into their own columns at construction, beside an id Room generates.
 */
package com.renreno.kpopazit.model.billing

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.billingclient.api.Purchase

@Entity(tableName = "cached_purchase")
class CachedPurchase(val data: Purchase)
{
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo(name = "purchase_token")
    var purchaseToken: String = data.purchaseToken

    @ColumnInfo(name = "purchase_sku")
    var sku: String = data.sku

    /**
     * Matches another CachedPurchase or a bare Purchase by the wrapped Purchase alone, ignoring
     * id, so hashCode delegates to it too.
     */
    override fun equals(other: Any?): Boolean
    {
        return when(other)
        {
            is CachedPurchase -> data == other.data
            is Purchase -> data == other
            else -> false
        }
    }

    override fun hashCode(): Int
    {
        return data.hashCode()
    }
}
