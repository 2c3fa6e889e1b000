// Chartboost SDK stand-in: no ad server; keeps the interstitial asked for as on screen.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
	static boolean interstitialOnScreen;

	public static void showInterstitial() {
		Log.d("Chartboost", "showInterstitial");
		interstitialOnScreen = true;
	}

	public static boolean onBackPressed() {
		if (!interstitialOnScreen)
			return false;
		Log.d("Chartboost", "interstitial closed");
		interstitialOnScreen = false;
		return true;
	}
}
