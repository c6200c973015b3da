// Stand-in for the ad SDK's LoadAdError (no ad service is rebuilt here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
	public LoadAdError(int code, String message, String domain) {
		super(code, message, domain);
	}
}
