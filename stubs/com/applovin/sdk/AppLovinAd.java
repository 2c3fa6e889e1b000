// AppLovin SDK stand-in.
package com.applovin.sdk;

public interface AppLovinAd {
}
