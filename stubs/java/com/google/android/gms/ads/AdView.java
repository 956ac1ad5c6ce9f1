// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdView (pre-20 API): a banner that loads at once and shows its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // one size here: the view's own layout params
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setText(adUnitId);
                addView(text);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
