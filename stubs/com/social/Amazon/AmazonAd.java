// Amazon ad bridge stand-in: does nothing.
package com.social.Amazon;

public class AmazonAd {
	public static void destroy() {}
}
