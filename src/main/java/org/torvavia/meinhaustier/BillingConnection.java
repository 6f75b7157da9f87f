/*
 * Feeds the bound billing service into inappActivity. On connect the binder is wrapped and stored
 * in billingService, and on disconnect that field is cleared.
 */
package org.torvavia.meinhaustier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

/* Verbindung zum InAppBilling-Dienst: sobald er da ist, wird der Preis geladen. */
class BillingConnection implements ServiceConnection {
	final inappActivity activity;

	BillingConnection(inappActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.billingService = IInAppBillingService.Stub.asInterface(service);
		// Runs after the assignment above, so the price lookup can already use billingService.
		activity.loadPrice();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.billingService = null;
	}
}
