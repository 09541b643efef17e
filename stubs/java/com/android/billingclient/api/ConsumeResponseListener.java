// Stand-in for Play Billing (ConsumeResponseListener), whose store service cannot be had here.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
