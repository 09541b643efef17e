// Stand-in for Play Billing (BillingClient, 3.x shape), whose store service cannot be had here.
// Connecting succeeds; SKU details are answered for the SKUs asked for (built from each SKU id, see
// SkuDetails); queryPurchases lists the bought, not yet consumed purchases; consuming one removes it.
//
// UNPAID: launchBillingFlow answers USER_CANCELED with no purchases; nothing in it turns it paid.
// Only test code sets the private field `paid` by reflection (and clears `owned` afterwards). While
// paid, launchBillingFlow reports an OK PURCHASED Purchase for the SKU to the PurchasesUpdatedListener
// (ITEM_ALREADY_OWNED while an earlier one is unconsumed).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static volatile boolean paid;
    /** Bought and not yet consumed, by purchase token. */
    private static final Map<String, Purchase> owned = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Play Billing calls onBillingServiceDisconnected when its connection drops and can report
     * setup failures. This stub never calls it, and setup always reports OK.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(SkuDetails.forSku(sku, params.type));
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * skuType is ignored: every owned purchase is listed, unlike Play Billing, which lists only
     * purchases of the type asked for.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned.values()));
    }

    /**
     * The activity is ignored and no purchase screen opens, unlike Play Billing, which starts its
     * own purchase UI. The outcome reaches only the listener, posted on the main looper.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String sku = params.skuDetails.getSku();
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null));
            return new BillingResult(BillingResponseCode.OK, "");
        }
        for (Purchase p : owned.values()) {
            if (p.getSku().equals(sku)) {
                main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "already owned: " + sku), null));
                return new BillingResult(BillingResponseCode.OK, "");
            }
        }
        Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject()
                    .put("sku", sku)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.put(purchase.getPurchaseToken(), purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.purchaseToken;
        BillingResult result;
        if (!ready) {
            result = disconnected();
        } else if (token != null && owned.remove(token) != null) {
            result = new BillingResult(BillingResponseCode.OK, "");
        } else {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "not owned: " + token);
        }
        main.post(() -> responseListener.onConsumeResponse(result, token));
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        /**
         * Play Billing's build() throws unless enablePendingPurchases() was called. Here this call
         * does nothing, and build() never checks for it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("a PurchasesUpdatedListener is required");
            }
            return new BillingClient(listener);
        }
    }
}
