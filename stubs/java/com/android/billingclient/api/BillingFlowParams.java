// Stand-in for Play Billing (BillingFlowParams), whose store service cannot be had here.
package com.android.billingclient.api;

/**
 * Builder keeps only the SkuDetails it is given, and build() throws IllegalArgumentException if
 * none was set.
 */
public final class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {}

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails are required");
            }
            return new BillingFlowParams(skuDetails);
        }
    }
}
