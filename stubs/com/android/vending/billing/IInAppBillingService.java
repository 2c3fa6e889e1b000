// Stand-in for the Play Store's in-app billing service (v3): it answers unpaid, always. Billing is
// supported, nothing is owned, every buy intent is USER_CANCELED (1), every consume ITEM_NOT_OWNED (8).
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {
	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;
	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;
	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	class Stub {
		/**
		 * Ignores the binder and returns fixed answers, unlike the generated AIDL Stub, which
		 * wraps the binder in a proxy to the real service.
		 */
		public static IInAppBillingService asInterface(IBinder binder) {
			return new IInAppBillingService() {
				public int isBillingSupported(int apiVersion, String packageName, String type) { return 0; }

				public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
					Bundle bundle = new Bundle();
					bundle.putInt("RESPONSE_CODE", 1);
					return bundle;
				}

				public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
					bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
					return bundle;
				}

				public int consumePurchase(int apiVersion, String packageName, String purchaseToken) { return 8; }
			};
		}
	}
}
