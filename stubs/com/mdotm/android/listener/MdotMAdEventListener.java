// MdotM SDK stand-in.
package com.mdotm.android.listener;

public interface MdotMAdEventListener {
	void onReceiveInterstitialAd();
	void onFailedToReceiveInterstitialAd();
	void onInterstitialDismiss();
	void onLeaveApplicationFromInterstitial();
	void willShowInterstitial();
	void onReceiveBannerAd();
	void onFailedToReceiveBannerAd();
	void onLeaveApplicationFromBanner();
	void onBannerAdClick();
	void onInterstitialAdClick();
	void onDismissScreen();
	void didShowInterstitial();
}
