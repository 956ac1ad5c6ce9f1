/*
 * Exit confirmation panel that shows a native ad and a close button; pressing close finishes the
 * hosting Activity. loadNativeAd() reads the network name from AdConfig, wraps the matching ad
 * container and passes a callback that holds this view. showContent() fades the panel in and
 * starts a delayed slide-up of the content. hideContent() slides the content back down and lets
 * ExitAppHideListener finish hiding the panel.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType2;
import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeAdsType1;

public class ExitAppView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private NativeAdLayout nativeAdLayout;
    private UnifiedNativeAdView admobNativeAdView;
    private TextView closeButton;
    /**
     * Package-private so ExitAppSlideInRunnable can read it for the delayed slide-in.
     */
    LinearLayout contentLayout;
    /**
     * Reported by isReady(); it starts false and is package-private, so helper classes in this
     * package can set it.
     */
    boolean isAdLoaded;

    public ExitAppView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public ExitAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_exit_app, this);
        nativeAdLayout = rootView.findViewById(R.id.nativeAdsContainer);
        admobNativeAdView = rootView.findViewById(R.id.admobNativeAdsContainer);
        closeButton = rootView.findViewById(R.id.closeButton);
        contentLayout = rootView.findViewById(R.id.contentLayout);
        closeButton.setOnClickListener(this);
        contentLayout.setOnTouchListener(new ExitAppTouchConsumer(this));
        rootView.setOnTouchListener(new ExitAppTouchListener(this));
    }

    public boolean isReady() {
        return isAdLoaded;
    }

    public void showContent(){
        FadeAnimations.fadeInWithListener(this, 250, new ExitAppFadeListener(this));
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread with one, normally the UI thread. The slide starts 100 ms after the fade
        // begins.
        new Handler().postDelayed(new ExitAppSlideInRunnable(this), 100);
    }

    public void hideContent(){
        // The slide distance is the content's own measured height, so it moves fully below its
        // original position before the listener runs.
        SlideAnimations.slideOutVerticallyWithListener(contentLayout, contentLayout.getMeasuredHeight(), 300, new ExitAppHideListener(this));
    }

    public void loadNativeAd() {
        String network = AdConfig.getInstance().getAdNetwork();
        // Only "admob" selects the Google ad view; "fb" and any other value fall through to the
        // Facebook ad. A null value throws NullPointerException in the string switch.
        switch (network) {
            case "admob":
                AdmobNativeAdsType2 admobNativeAdsType2 = new AdmobNativeAdsType2(context, admobNativeAdView);
                admobNativeAdsType2.loadAd(new ExitAppAdmobCallback(this));
                break;

            case "fb":
            default:
                FacebookNativeAdsType1 facebookNativeAdsType1 = new FacebookNativeAdsType1(context, nativeAdLayout);
                facebookNativeAdsType1.loadAd(new ExitAppFacebookCallback(this));
                break;
        }
    }

    @Override
    public void onClick(View v) {
       // The cast requires the view to be created with an Activity context; any other Context type
       // throws ClassCastException here.
       if(v == closeButton){
           ((Activity) context).finish();
       }
    }

    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }
}
