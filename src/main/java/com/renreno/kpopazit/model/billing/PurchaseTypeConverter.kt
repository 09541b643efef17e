/*
 * Room converters that store a Purchase as its original JSON and signature joined by '|', and
 * rebuild it by splitting on '|'.
 */
package com.renreno.kpopazit.model.billing

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

class PurchaseTypeConverter
{
    @TypeConverter
    fun toString(purchase: Purchase): String
    {
        return purchase.originalJson + '|' + purchase.signature
    }

    @TypeConverter
    fun toPurchase(data: String): Purchase
    {
        // Part 0 is the JSON, part 1 the signature.
        val list = data.split('|')
        return Purchase(list[0], list[1])
    }
}
