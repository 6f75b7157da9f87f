/*
 * Stand-in for the in-app billing service's interface, which on a phone comes from the store
 * app's AIDL. It holds only the calls that the app makes. Stub.asInterface hands out a service
 * living in this process (such as StoreBillingService); a remote service is not reached here.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    /** Bundle with RESPONSE_CODE and, when 0, DETAILS_LIST: one JSON text per known product. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** Bundle with RESPONSE_CODE (7: already owned) and, when 0, the PendingIntent BUY_INTENT. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, whereas AIDL-generated code wraps it
            // in a proxy.
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
