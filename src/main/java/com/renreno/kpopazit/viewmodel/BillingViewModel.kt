/*
 * Exposes in-app product details from a shared BillingRepository to the UI and forwards purchase
 * requests to it. The repository's data-source connections open when the view model is constructed
 * and close in onCleared, so they last as long as the view model.
 */
package com.renreno.kpopazit.viewmodel

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.renreno.kpopazit.model.billing.AugmentedSkuDetails
import com.renreno.kpopazit.model.billing.BillingRepository

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val LOG_TAG = "BillingViewModel"
    private val repository = BillingRepository.getInstance(application)

    val inAppSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>

    init {
        // start connecting to the billing data sources
        repository.startDataSourceConnections()

        // Assigned after the connections start; this is the repository's own LiveData instance,
        // not a copy.
        inAppSkuDetailsListLiveData = repository.inAppSkuDetailsListLiveData

    }

    override fun onCleared() {
        super.onCleared()
        repository.endDataSourceConnections()
    }

    fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }
}
