// Chartboost bridge stand-in: hands the interstitial to Chartboost; the rest does nothing.
package com.social.ChartboostX;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartboostXBridge {
	public static void initChartboostXBridge(Activity activity) {}
	public static void setAppId(String appId) {}
	public static void setAppSignature(String appSignature) {}
	public static void install() {}
	public static void onStart() {}
	public static void cacheMoreApps() {}
	public static void cacheInterstitial() {}
	public static void showInterstitial() { Chartboost.showInterstitial(); }
	public static void onStop() {}
	public static void onDestroy() {}
}
