// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.formats.NativeAd (pre-20 API): only its Image type is used.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
