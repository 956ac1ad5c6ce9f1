// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (pre-20 API): no targeting, no ad server here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
