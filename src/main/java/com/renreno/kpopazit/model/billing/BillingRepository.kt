/*
 * Connects to Google Play Billing, caches in-app product details and purchases in a local
 * database, and turns completed star-pack purchases into star credits through the server API.
 * startDataSourceConnections builds the client and starts connecting, and once setup reports OK,
 * product details are fetched into the database for inAppSkuDetailsListLiveData and owned
 * purchases are queried. New purchases arrive through onPurchasesUpdated, and both paths go
 * through processPurchase, which keeps only PURCHASED items, stores them and consumes the
 * consumable ones. Each successful consume deletes the stored purchase and sends the star count
 * mapped from its SKU. startDataSourceConnections must run before any other method that touches
 * playStoreBillingClient.
 */
package com.renreno.kpopazit.model.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository that connects to the Google Play Billing Library.
 */
class BillingRepository private constructor(private val application: Application) :
        PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Pairs each product ID with the stars it grants through addUserStars, for example azit_9900
     * grants 18000 stars.
     */
    private object Sku {

        // consumable in-app SKU
        const val star_1100 = "azit_1100" // 아지트스타1100
        const val star_1100_cnt = 1500L // 1500
        const val star_3300 = "azit_3300" // 아지트스타3300
        const val star_3300_cnt = 5200L // 5200
        const val star_5500 = "azit_5500" // 아지트스타5500
        const val star_5500_cnt = 9000L // 9000
        const val star_9900 = "azit_9900" // 아지트스타9900
        const val star_9900_cnt = 18000L // 18000
        const val star_29900 = "azit_29900" // 아지트스타29900
        const val star_29900_cnt = 65000L // 65000
        const val star_59900 = "azit_59900" // 아지트스타59900
        const val star_59900_cnt = 170000L // 170000
        /**
         * Sent as INAPP product IDs to querySkuDetailsAsync after each successful setup.
         */
        val inAppSkuList = listOf(star_1100, star_3300, star_5500, star_9900, star_29900, star_59900)

        // consumables
        val consumableSkuList = listOf(star_1100, star_3300, star_5500, star_9900, star_29900, star_59900)
    }

    companion object {
        private const val LOG_TAG = "BillingRepository"

        // For Singleton instantiation
        @Volatile
        private var INSTANCE: BillingRepository? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * synchronized stops two threads racing on the first call from building two instances; the
         * Application passed on later calls is ignored.
         */
        fun getInstance(application: Application): BillingRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
            }
        }
    }


    /**
     * Assigned only in instantiateAndConnectToPlayBillingService, so reading it before
     * startDataSourceConnections throws UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient

    /**
     * Instantiate the Local repository to load the SkuDetails from local DB.
     */
    internal val localCachedBillingClient: LocalBillingDB by lazy { LocalBillingDB.getInstance(application) }

    //region data constructs

    /**
     * Consumable(소모품) in-app SKU details from the local DB.
     */
    val inAppSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        // Rows appear here only after querySkuDetailsAsync writes them, so observers see an empty
        // or previously cached list until setup finishes.
        localCachedBillingClient.skuDetailsDao()
            .getInappSkuDetails()
    }

    //endregion

    //region establish connection

    fun startDataSourceConnections() {
        Util.Log.d("startDataSourceConnections", LOG_TAG)
        instantiateAndConnectToPlayBillingService()
    }

    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        Util.Log.d("endDataSourceConnections", LOG_TAG)
    }

    private fun instantiateAndConnectToPlayBillingService() {
        // enablePendingPurchases lets PENDING purchases be delivered, which processPurchase logs
        // and skips, and setListener(this) routes purchase results to onPurchasesUpdated.
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
                .enablePendingPurchases()
                .setListener(this).build()
        connectToPlayBillingService()
    }

    private fun connectToPlayBillingService(): Boolean {
        Util.Log.d("connectToPlayBillingService", LOG_TAG)
        // Returns true when an attempt was started and false when already ready, and the outcome
        // arrives later in onBillingSetupFinished or onBillingServiceDisconnected.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    //endregion

    //region billing PurchasesUpdatedListener

    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
        // A null billingResult falls through to the else branch, where nothing is logged.
        when (billingResult?.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Util.Log.d("onPurchasesUpdated successfully", LOG_TAG)
                purchases?.apply {
                    processPurchase(purchases.toSet())
                }
            }
            // Only reconnects; the purchases passed with this result are not processed here, but
            // queryPurchasesAsync picks up owned ones after the next successful setup.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                connectToPlayBillingService()
            // Re-querying owned purchases sends them through processPurchase, which consumes the
            // ones in consumableSkuList so the product can be bought again.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Util.Log.d(billingResult.debugMessage, LOG_TAG)
                queryPurchasesAsync()
            }
            else -> {
                billingResult?.apply {
                    Util.Log.i(billingResult.debugMessage, LOG_TAG)
                }
            }
        }
    }

    /**
     * Rebuilds a SkuDetails from the JSON cached in the local database, so a purchase can start
     * from a LiveData item without a fresh details query.
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) =
            launchBillingFlow(activity, SkuDetails(augmentedSkuDetails.originalJson))

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The purchase outcome arrives asynchronously in onPurchasesUpdated, and the BillingResult
        // returned here is discarded.
        playStoreBillingClient.launchBillingFlow(activity, params)
    }

    //endregion

    //region querying for SkuDetails & Purchases

    /**
     * Notifies us whether we're ready to begin querying for data (SkuDetails, Purchases) or not.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult?) {
        when (billingResult?.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Util.Log.d("onBillingSetupFinished successfully", LOG_TAG)
                // Both queries need a ready client, so they are issued only after setup reports
                // OK.
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, Sku.inAppSkuList)
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Util.Log.d(billingResult.debugMessage, LOG_TAG)
            }
            else -> {
                billingResult?.apply {
                    Util.Log.d(billingResult.debugMessage, LOG_TAG)
                }
            }
        }
    }

    /**
     * Reconnects when the connection to the Google Play billing service is lost.
     */
    override fun onBillingServiceDisconnected() {
        Util.Log.d("onBillingServiceDisconnected", LOG_TAG)
        // If the reconnect succeeds, onBillingSetupFinished runs both queries again.
        connectToPlayBillingService()
    }

    /**
     * 상품별 SKU의 세부정보를 Google Play Store에서 검색합니다.
     *
     * SKU의 공개 속성(예: 가격, 설명)을 가져와 로컬 데이터베이스에 저장합니다.
     */
    private fun querySkuDetailsAsync(@BillingClient.SkuType skuType: String, skuList: List<String>) {
        val params =
            SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        // A null or empty details list leaves the database unchanged, keeping any previously
        // cached details.
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (skuDetailsList?.isNotEmpty() == true) {
                        for (skuDetails in skuDetailsList) {
                            // Each detail is written in its own IO coroutine, so the writes are
                            // independent and finish in no fixed order.
                            CoroutineScope(Job() + Dispatchers.IO).launch {
                                localCachedBillingClient.skuDetailsDao()
                                    .insertOrUpdate(skuDetails)
                            }
                        }
                    }
                }
                else -> {
                    Util.Log.d(billingResult.debugMessage, LOG_TAG)
                }
            }
        }
    }

    /**
     * 인앱 구매 내역을 조회하여 로컬 데이터베이스를 업데이트합니다.
     */
    fun queryPurchasesAsync() {
        val purchasesResult = HashSet<Purchase>()
        // queryPurchases returns synchronously, and a null purchasesList leaves the set empty,
        // which still passes through processPurchase as an empty insert with no consumes.
        val result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        result.purchasesList?.apply {
            purchasesResult.addAll(this)
        }

        processPurchase(purchasesResult)
    }

    //endregion

    //region consumables

    /**
     * Stores purchased items in the local DB and consumes the consumable ones.
     */
    private fun processPurchase(purchasesResult: Set<Purchase>) =
            CoroutineScope(Job() + Dispatchers.IO).launch {

                // Only PURCHASED purchases continue; PENDING ones are logged and dropped from this
                // pass, and UNSPECIFIED_STATE ones are ignored.
                val validPurchases = HashSet<Purchase>(purchasesResult.size)
                purchasesResult.forEach { purchase ->
                    when(purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            validPurchases.add(purchase)
                        }
                        Purchase.PurchaseState.PENDING -> {
                            Util.Log.d("Received a pending purchase of SKU: ${purchase.sku}")
                        }
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            // do nothing.
                        }
                    }
                }

                val consumables = ArrayList<Purchase>()
                val nonConsumables = ArrayList<Purchase>()
                // Sorting relies on purchase.sku alone, matched against consumableSkuList.
                validPurchases.forEach { purchase ->
                    if (Sku.consumableSkuList.contains(purchase.sku)) {
                        consumables.add(purchase)
                    } else {
                        nonConsumables.add(purchase)
                    }
                }

                Util.Log.d("processPurchases consumables content $consumables")

                Util.Log.d("processPurchases non-consumables content $nonConsumables")

                // Purchases are stored before consuming, so one stays in the database until
                // disburseConsumableEntitlements deletes it after a successful consume.
                localCachedBillingClient.purchaseDao().insert(*validPurchases.toTypedArray())
                // Runs inside the IO coroutine, and each consume result comes back later in its
                // own callback.
                handleConsumablePurchasesAsync(consumables)
            }

    /**
     * 소모품 구매를 소비 처리하고, 성공하면 해당 권한을 지급합니다.
     */
    private fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
        consumables.forEach {
            // Consumes by purchase token; only an OK response leads to the star grant, while any
            // other response logs a warning and leaves the stored purchase in place.
            playStoreBillingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) { billingResult, _ ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // handle the success of the consume operation
                        disburseConsumableEntitlements(it)
                    }
                    else -> Util.Log.w(billingResult.debugMessage, LOG_TAG)
                }
            }
        }
    }

    /*
        소비된 구매를 로컬 데이터베이스에서 삭제하고 SKU에 맞는 스타를 지급합니다.
      */
    internal fun disburseConsumableEntitlements(purchase: Purchase) =
            CoroutineScope(Job() + Dispatchers.IO).launch {
                // Purchases whose SKU is not consumable are left in the database and grant
                // nothing.
                if (Sku.consumableSkuList.contains(purchase.sku)) {
                    localCachedBillingClient.purchaseDao().delete(purchase)

                    // The row is deleted before the API call, so a failed API call leaves no
                    // stored purchase behind.
                    addUserStars(purchase.sku)
                }
            }
    //endregion

    private fun addUserStars(sku: String) {
        // A SKU that matches no branch adds nothing, while for example azit_29900 sends 65000.
        when(sku) {
            Sku.star_1100 -> { callApiAddUserStar(Sku.star_1100_cnt) }
            Sku.star_3300 -> { callApiAddUserStar(Sku.star_3300_cnt) }
            Sku.star_5500 -> { callApiAddUserStar(Sku.star_5500_cnt) }
            Sku.star_9900 -> { callApiAddUserStar(Sku.star_9900_cnt) }
            Sku.star_29900 -> { callApiAddUserStar(Sku.star_29900_cnt) }
            Sku.star_59900 -> { callApiAddUserStar(Sku.star_59900_cnt) }
        }
    }

    private fun callApiAddUserStar(addCntStar: Long): Disposable {
        // Sends the ID from Util.getUUID with the count, runs the request on the io scheduler and
        // logs the result or error on the main thread; an error is only logged.
        return AzitApi
            .addUserStar(Util.getUUID(application), addCntStar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Util.Log.d("callApiAddUserStar()\n${this@BillingRepository::class.java.simpleName}[${it.isResult}]: ${it.msg}")
            },{
                // error handler
                Util.Log.d("callApiAddUserStar()\n${this@BillingRepository::class.java.simpleName}: ${it.message}")
            })
    }
}
