/*
 * Looks up the full version's price off the main thread. doInBackground queries
 * activity.billingService for activity.productId, and onPostExecute stores the answer in price and
 * calls the listener.
 */
package org.torvavia.meinhaustier;

import android.os.AsyncTask;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

/* Fragt den Preis der Vollversion im Hintergrund beim InAppBilling-Dienst ab. */
@SuppressWarnings("deprecation")
class PriceTask extends AsyncTask<Void, Void, String> {
	final inappActivity activity;
	private final PriceListener listener;
	String price = null;

	PriceTask(inappActivity activity, PriceListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			ArrayList<String> skuList = new ArrayList<String>();
			skuList.add(activity.productId);
			Bundle query = new Bundle();
			query.putStringArrayList("ITEM_ID_LIST", skuList);
			// The first argument is the billing API version, and "inapp" selects in-app items
			// rather than subscriptions.
			Bundle details = activity.billingService.getSkuDetails(3, activity.getPackageName(), "inapp", query);
			// A non-zero code, no matching product, or any exception (such as billingService still
			// being null) all end in null.
			if (details.getInt("RESPONSE_CODE") == 0) {
				for (String json : details.getStringArrayList("DETAILS_LIST")) {
					JSONObject o = new JSONObject(json);
					if (o.getString("productId").equals(activity.productId)) {
						// The first entry whose productId matches wins.
						return o.getString("price");
					}
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		price = result;
		// Nur informieren, wenn ein Preis gefunden wurde.
		if (price != null) {
			listener.updatePrice();
		}
	}
}
