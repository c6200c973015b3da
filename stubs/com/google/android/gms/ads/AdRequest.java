// Stand-in for the ad SDK's AdRequest (no ad service is rebuilt here): only what Preferences calls.
package com.google.android.gms.ads;

public class AdRequest {

	/** Off by default, so every load fails with "no fill". Only a test's own call sets it. */
	public static boolean fillForTests = false;

	/**
	 * This builder takes no settings and always builds a plain request. The SDK's Builder also
	 * accepts keywords and other request options.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** The error a load reports while no ad fills. */
	public static LoadAdError noFill() {
		return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
	}
}
