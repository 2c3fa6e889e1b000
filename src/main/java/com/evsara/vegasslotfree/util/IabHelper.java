/*
 * Talks to the Play Store's in-app billing v3 service. startSetup binds the service and records
 * whether inapp billing is supported; the query, purchase and consume calls throw
 * IllegalStateException until that has succeeded. A purchase starts in launchPurchaseFlow, which
 * stores the request code and listener, and ends when the activity passes its result to
 * handleActivityResult. Every purchase that comes back from a query or a purchase result is
 * checked by verifyPurchase against the public key given to the constructor.
 */
package com.evsara.vegasslotfree.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

// In-app billing v3 client of the Play Store's billing service; listeners run on the main thread.
public class IabHelper {
	/**
	 * The negative codes mark failures found by this helper itself, kept apart from the service's
	 * own response codes, where 0 means success.
	 */
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_ERROR = -1001;
	public static final int IABHELPER_VERIFICATION_FAILED = -1003;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	static final String TAG = "IabHelper";

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	Context mContext;
	String mSignatureBase64;
	boolean mDebugLog;
	/**
	 * Set true only when the bound service answers 0 to isBillingSupported; until then
	 * checkSetupDone throws.
	 */
	boolean mSetupDone;
	/**
	 * Null until the service connects, and again after it disconnects. A call made while it is
	 * null throws NullPointerException, which each try block below turns into IABHELPER_ERROR.
	 */
	IInAppBillingService mService;
	/**
	 * Posting through this handler delivers listener calls on the main thread even when the caller
	 * runs on another thread.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set only once a buy intent has been launched. handleActivityResult matches against it and
	 * clears the listener, so each purchase is reported once.
	 */
	int mRequestCode;
	OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	void logDebug(String msg) {
		if (mDebugLog)
			Log.d(TAG, msg);
	}

	/**
	 * Setup is asynchronous. The listener hears back when the service connects, or on a posted
	 * runnable with code 3 if binding fails at once.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		ServiceConnection connection = new ServiceConnection() {
			public void onServiceDisconnected(ComponentName name) {
				mService = null;
			}

			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				int response;
				try {
					// Asks for API version 3 and type inapp. A thrown exception counts as
					// IABHELPER_ERROR, so the listener is still called.
					response = mService.isBillingSupported(3, mContext.getPackageName(), "inapp");
				} catch (Exception e) {
					response = IABHELPER_ERROR;
				}
				// Any nonzero answer leaves setup undone: for example, 3 gives a result whose
				// isSuccess is false, and later calls throw.
				mSetupDone = response == BILLING_RESPONSE_RESULT_OK;
				listener.onIabSetupFinished(new IabResult(response, mSetupDone ? "Setup successful." : "Error checking for billing v3 support."));
			}
		};
		// setPackage makes this an explicit intent, which bindService requires on newer Android
		// releases.
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		if (!mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE))
			mHandler.post(new Runnable() {
				public void run() {
					listener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
				}
			});
	}

	void checkSetupDone(String operation) {
		if (!mSetupDone)
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
	}

	/**
	 * The service query runs in the posted runnable, on the main thread after this method returns.
	 * The listener gets the inventory as filled so far, even when the result is a failure.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		checkSetupDone("queryInventory");
		mHandler.post(new Runnable() {
			public void run() {
				Inventory inv = new Inventory();
				IabResult result = queryPurchases(inv);
				logDebug("Query inventory finished: " + result);
				listener.onQueryInventoryFinished(result, inv);
			}
		});
	}

	/**
	 * Fills inv with each owned inapp item whose signature verifies. A non-OK reply code returns
	 * early with that code, and a missing list throws inside the try and becomes IABHELPER_ERROR.
	 */
	IabResult queryPurchases(Inventory inv) {
		try {
			Bundle owned = mService.getPurchases(3, mContext.getPackageName(), "inapp", null);
			int response = owned.getInt("RESPONSE_CODE");
			if (response != BILLING_RESPONSE_RESULT_OK)
				return new IabResult(response, "Error refreshing inventory (querying owned items).");
			ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			// Data and signatures are paired by index. The first bad signature returns
			// VERIFICATION_FAILED and leaves earlier items in inv; for example, with three items
			// and a bad second one, only the first stays.
			for (int i = 0; i < data.size(); i++) {
				if (!verifyPurchase(data.get(i), signatures.get(i)))
					return new IabResult(IABHELPER_VERIFICATION_FAILED, "Error refreshing inventory (verifying purchase signatures).");
				inv.addPurchase(new Purchase(data.get(i)));
			}
			return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
		} catch (Exception e) {
			return new IabResult(IABHELPER_ERROR, "Error refreshing inventory: " + e);
		}
	}

	/**
	 * On success the buy intent is started and the outcome arrives later through
	 * handleActivityResult. On a non-OK code or any exception, the listener gets a null purchase
	 * on a posted runnable; for example, reply code 1 posts "Unable to buy item <sku>" with
	 * response 1.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) {
		checkSetupDone("launchPurchaseFlow");
		int response;
		try {
			Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, "inapp", extraData);
			response = buyIntentBundle.getInt("RESPONSE_CODE");
			if (response == BILLING_RESPONSE_RESULT_OK) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				// Stored only after the intent has started, so a launch that throws leaves no
				// pending listener.
				mRequestCode = requestCode;
				mPurchaseListener = listener;
				return;
			}
		} catch (Exception e) {
			response = IABHELPER_ERROR;
		}
		final IabResult result = new IabResult(response, "Unable to buy item " + sku);
		mHandler.post(new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(result, null);
			}
		});
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false without touching state when the request code differs or no purchase is
		// pending, which leaves the result for the activity's own handling.
		if (requestCode != mRequestCode || mPurchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		// Cleared before reporting, so a repeated result for the same request code returns false.
		mPurchaseListener = null;
		// This default covers a non-OK activity result and a null intent.
		IabResult result = new IabResult(IABHELPER_USER_CANCELLED, "Purchase not completed.");
		Purchase purchase = null;
		if (resultCode == Activity.RESULT_OK && data != null) {
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			// A missing RESPONSE_CODE extra counts as success.
			int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
			if (response != BILLING_RESPONSE_RESULT_OK)
				result = new IabResult(response, "Problem purchasing item.");
			else if (!verifyPurchase(purchaseData, data.getStringExtra("INAPP_DATA_SIGNATURE")))
				result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
			else
				try {
					purchase = new Purchase(purchaseData);
					result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
				} catch (Exception e) {
					result = new IabResult(IABHELPER_ERROR, "Failed to parse purchase data.");
				}
		}
		// Called directly on the caller's thread, not posted through the handler.
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	/**
	 * Consumes with the purchase's token. The listener receives the service code unchanged, so for
	 * example 8 gives a failure result naming the sku.
	 */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		checkSetupDone("consume");
		mHandler.post(new Runnable() {
			public void run() {
				IabResult result;
				try {
					int response = mService.consumePurchase(3, mContext.getPackageName(), purchase.mToken);
					result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
				} catch (Exception e) {
					result = new IabResult(IABHELPER_ERROR, "Remote exception while consuming: " + e);
				}
				listener.onConsumeFinished(purchase, result);
			}
		});
	}

	// checks the purchase data against its signature with the app's public key
	boolean verifyPurchase(String signedData, String signature) {
		// Decodes the X.509 key from base64 on every call. Any exception, whether from a malformed
		// key, null data or a null signature, yields false and is logged only when debug logging
		// is on.
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
			sig.update(signedData.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			logDebug("Purchase signature verification failed: " + e);
			return false;
		}
	}
}
