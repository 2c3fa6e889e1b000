// StartApp bridge stand-in: no ad server, every ad fails to arrive; more apps is logged.
package com.social.Startapp;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

public class StartAppBridge {
	public static void initStartappBridge(Activity activity) {}
	public static void showInterstitial(AdEventListener listener) { listener.onFailedToReceiveAd(new Ad()); }
	public static void showMoreApps() { Log.d("StartApp", "showMoreApps"); }
	public static void onPause() {}
	public static void onResume() {}
}
