// AppLovin SDK stand-in.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	/**
	 * Empty: shows no ad, unlike the SDK.
	 */
	public static void show(Activity activity) {}
}
