// Stand-in for Play Billing (SkuDetails), whose store service cannot be had here. Details are JSON;
// those the stand-in store answers are built from the SKU id alone: the title is the id, and the price
// is the number the id ends with, in won (e.g. "azit_1100" costs "₩1,100"; no number, no price).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SkuDetails {
    private static final Pattern TRAILING_NUMBER = Pattern.compile("(\\d+)$");

    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    static SkuDetails forSku(String sku, String type) {
        Matcher m = TRAILING_NUMBER.matcher(sku);
        String price = m.find() ? String.format(Locale.US, "₩%,d", Long.parseLong(m.group(1))) : "";
        try {
            return new SkuDetails(new JSONObject()
                    .put("sku", sku)
                    .put("type", type)
                    .put("price", price)
                    .put("title", sku)
                    .put("description", "")
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSku() {
        return json.optString("sku");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
