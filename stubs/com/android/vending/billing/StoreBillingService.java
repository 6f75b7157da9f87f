/*
 * Stand-in for the store app's billing service, which a phone binds for the intent
 * com.android.vending.billing.InAppBillingService.BIND. It knows the products and prices that
 * whoever starts it gives it and answers unpaid: no product is owned until a test's own call to
 * setOwned says so. A buy intent leads to the store's purchase screen (action PURCHASE, package
 * com.android.vending), carrying the product id and the developer payload; here whoever plays the
 * store's part answers it.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreBillingService extends IInAppBillingService.Stub {
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    private final Context context;
    private final Map<String, String> prices = new LinkedHashMap<String, String>();
    private final Set<String> owned = new HashSet<String>();

    public StoreBillingService(Context context, Map<String, String> productPrices) {
        this.context = context;
        prices.putAll(productPrices);
    }

    /** For tests only: marks the product as bought earlier. */
    public void setOwned(String productId) {
        owned.add(productId);
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<String>();
        try {
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                if (prices.containsKey(sku)) {
                    // Each detail holds only productId, type and price; the store's JSON also
                    // carries fields such as title, description and price_amount_micros.
                    details.add(new JSONObject().put("productId", sku).put("type", type).put("price", prices.get(sku)).toString());
                }
            }
        } catch (JSONException e) {
            return response(6);
        }
        Bundle result = response(0);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        if (!prices.containsKey(sku)) {
            return response(4);
        }
        if (owned.contains(sku)) {
            return response(7);
        }
        Intent purchase = new Intent(ACTION_PURCHASE).setPackage("com.android.vending");
        purchase.putExtra("productId", sku);
        purchase.putExtra("packageName", packageName);
        purchase.putExtra("developerPayload", developerPayload);
        Bundle result = response(0);
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static Bundle response(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }
}
