/*
 * Opens a single process-wide Room database named purchase_db and gives out its two DAOs.
 */
package com.renreno.kpopazit.model.billing

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Local cache of the store's SKU details and of the purchases that are not consumed yet.
 */
@Database(entities = [AugmentedSkuDetails::class, CachedPurchase::class], version = 1, exportSchema = false)
@TypeConverters(PurchaseTypeConverter::class)
abstract class LocalBillingDB : RoomDatabase() {
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao
    abstract fun purchaseDao(): PurchaseDao

    companion object {
        private const val DATABASE_NAME = "purchase_db"

        /**
         * Volatile so a thread that skips the lock still sees a fully set instance.
         */
        @Volatile
        private var INSTANCE: LocalBillingDB? = null

        fun getInstance(application: Application): LocalBillingDB =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so two first callers never build two databases; a
                // version change drops all cached rows instead of migrating them.
                INSTANCE ?: Room.databaseBuilder(application, LocalBillingDB::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
    }
}
