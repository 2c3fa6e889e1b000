/*
 * Parses a purchase's JSON. A missing productId throws JSONException, while a missing
 * purchaseToken becomes an empty string; the raw JSON is kept for toString.
 */
package com.evsara.vegasslotfree.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	String mSku;
	String mToken;
	String mOriginalJson;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mSku = o.getString("productId");
		mToken = o.optString("purchaseToken");
		mOriginalJson = jsonPurchaseInfo;
	}

	public String getSku() { return mSku; }

	public String toString() { return "PurchaseInfo:" + mOriginalJson; }
}
