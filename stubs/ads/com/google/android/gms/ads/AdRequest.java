// Stand-in for the ad SDK's AdRequest: the ad service can't be had here, so a request carries
// nothing and no ad is ever loaded.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
