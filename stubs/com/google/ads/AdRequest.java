// Stand-in for the ad SDK (no ad server can be had here): a request for an ad, and why none came.
package com.google.ads;

public class AdRequest {
	/**
	 * Only NO_FILL here, unlike the SDK's several codes.
	 */
	public enum ErrorCode {
		NO_FILL
	}
}
