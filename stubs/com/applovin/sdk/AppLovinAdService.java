// AppLovin SDK stand-in: no ad server, every ad fails to arrive.
package com.applovin.sdk;

public class AppLovinAdService {
	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
		listener.failedToReceiveAd(204);
	}
}
