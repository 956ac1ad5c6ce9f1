// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase (5.x API): a native ad that loads at once;
// its texts are the placement id, and the views registered for interaction report clicks to the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener adListener;
    private boolean loaded;
    private final List<View> clickableViews = new ArrayList<>();

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Always loads, never calling onError, unlike the SDK, which can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /**
     * Text getters return the placement id, not ad texts as in the SDK, so hasCallToAction holds
     * whenever the id is non-null.
     */
    public String getAdCallToAction() {
        return placementId;
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return placementId;
    }

    public String getAdSocialContext() {
        return placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    void registerClicks(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) {
                        adListener.onAdClicked(NativeAdBase.this);
                    }
                }
            });
            clickableViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
