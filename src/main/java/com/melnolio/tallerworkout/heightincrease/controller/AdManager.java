/*
 * Puts Google Mobile Ads and Facebook Audience Network behind one lazily created singleton that
 * loads banners, native ads, interstitials and rewarded videos. Each show or load entry point
 * first checks network availability, the local adsDisabled flag and AdConfig.isAdsEnabled(), then
 * branches on AdConfig's network name, "fb" or "admob". An interstitial either shows the ad
 * already held in interstitialAd or facebookInterstitialAd, or loads one on demand behind a
 * LoadingView with a 5-second timeout task. When no interstitial can be shown, the DismissCallback
 * fires at once so the caller can carry on, and lastShowTime keeps a minimum gap between
 * interstitial attempts.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

import java.util.ArrayList;

// Facade
public class AdManager {

    /**
     * Receives whatever value is passed to notifyListeners; setAdsDisabled never calls it, so
     * callers must notify on their own.
     */
    public interface AdsStateListener {
        void onAdsStateChanged(boolean isEnabled);
    }

    static final String className;

    // INTERFACE
    public interface RewardCallback {
        void onResult(boolean rewarded);
        void onRewarded();
    }

    /**
     * The only continuation signal for interstitials: it is called at once whenever an ad is
     * skipped, so the caller's next step belongs here rather than after showInterstitial returns.
     */
    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Set on the first getInstance call; the constructor is public, so other instances with their
     * own state can also be created.
     */
    private static AdManager instance;

    /**
     * ArrayList.add does not check for duplicates, so a listener added twice is notified twice;
     * remove drops only the first occurrence.
     */
    private ArrayList<AdsStateListener> listeners = new ArrayList<>();

    /**
     * Local switch checked alongside AdConfig.isAdsEnabled(); both must allow ads before a banner,
     * native ad or interstitial is requested.
     */
    private boolean adsDisabled = false;

    /**
     * Replaced by every Google interstitial load, so showAdmobInterstitial always works with the
     * most recently requested ad.
     */
    InterstitialAd interstitialAd;

    /**
     * Replaced by each Facebook load; showFacebookInterstitial shows it only once isAdLoaded()
     * reports true.
     */
    com.facebook.ads.InterstitialAd facebookInterstitialAd;

    public boolean isAdsDisabled() {
        return adsDisabled;
    }

    public static AdManager getInstance(){
        if(instance==null){
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Epoch milliseconds of the last interstitial attempt that passed the gating; starting at 0
     * means the first call always passes the delay check.
     */
    long lastShowTime =0;

    public AdManager(){

    }
    static {
        className = "com.melnolio.tallerworkout.heightincrease.controller.s";
    }
    /**
     * Per the Google Mobile Ads SDK, initialization is expected before any Google ad is loaded.
     */
    public void initAds(Context context) {
        MobileAds.initialize(context, StaticLibrary.getAppIdAdmod());
    }

    /**
     * Preloads into the shared rewarded-video instance with no listener, so load events are
     * ignored and showRewardedVideo later finds isLoaded() true.
     */
    void loadRewardedVideo(Context context) {
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(null);

        String adsId = StaticLibrary.getAdmobRewardedId();
        // Every request built in this class registers the same test device id, and that device
        // receives test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build();
        rewardedVideoAd.loadAd(adsId, adRequest);
    }

    /**
     * Loads without a listener; showFacebookInterstitial checks isAdLoaded() and attaches its own
     * listener before showing.
     */
    void loadFacebookInterstitial(Context context) {
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, StaticLibrary.getFacebookFullAdsId());
        facebookInterstitialAd.loadAd();
    }

    public void setAdsDisabled(boolean adsDisabled) {
        this.adsDisabled = adsDisabled;
    }

    public void removeListener(AdsStateListener listener) {
        listeners.remove(listener);
    }

    public void addListener(AdsStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls listeners in registration order; a listener must not add or remove listeners inside
     * onAdsStateChanged, or the for-each iterator throws ConcurrentModificationException.
     */
    public void notifyListeners(boolean isEnabled) {
        for (AdsStateListener listener : listeners
                ) {
            listener.onAdsStateChanged(isEnabled);
        }
    }

    /**
     * Does nothing when gated, so neither listener is called; otherwise it requests exactly one
     * ad, and results arrive only through the two listeners.
     */
    public void loadAdmobNativeAds(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener, AdListener adEventListener) {
        if (ConnectivityUtils.isNetworkAvailable(context) && !isAdsDisabled() && AdConfig.getInstance().isAdsEnabled()) {
            AdLoader adLoader = new AdLoader.Builder(context, StaticLibrary.getAdmobNativeId())
                    .forUnifiedNativeAd(nativeAdListener)
                    .withAdListener(adEventListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .setRequestMultipleImages(false)
                            .setAdChoicesPlacement(3)
                            .build())
                    .build();

            adLoader.loadAds(new AdRequest.Builder().addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build(), 1);

        }
    }

    /**
     * Returns the ad so the caller can keep it alive and render it once adListener fires; returns
     * null when gated, so callers must null-check.
     */
    public NativeAd loadFacebookNative(Context context, NativeAdListener adListener) {
        if (ConnectivityUtils.isNetworkAvailable(context) && !isAdsDisabled() && AdConfig.getInstance().isAdsEnabled()) {
            NativeAd nativeAd = new NativeAd(context, StaticLibrary.getFacebookNativeId());
            nativeAd.setAdListener(adListener);
            nativeAd.loadAd();
            return nativeAd;
        }
        return null;
    }

    public NativeBannerAd loadFacebookNativeBanner(Context context, NativeAdListener adListener) {
        if (ConnectivityUtils.isNetworkAvailable(context) && !isAdsDisabled() && AdConfig.getInstance().isAdsEnabled()) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, StaticLibrary.getFacebookNativeBannerId());
            nativeBannerAd.setAdListener(adListener);
            nativeBannerAd.loadAd();
            return nativeBannerAd;
        }
        return null;
    }

    /**
     * Clears the parent before the request; the view is handed to GoogleBannerListener together
     * with the parent and is not added to the layout here.
     */
    private void loadAdmobBanner(final Context context, final RelativeLayout parent) {
        com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(context);
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        admobAdView.setAdUnitId(StaticLibrary.getAdmobBannerId());
        parent.removeAllViews();

        admobAdView.setAdListener(new GoogleBannerListener(this, parent, admobAdView));

        AdRequest request = new AdRequest.Builder().addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build();
        admobAdView.loadAd(request);
    }

    void loadAdmobInterstitial(final Context context){
        // Any exception is only printed, so interstitialAd may be left as a fresh unloaded
        // instance, which the show path treats as nothing loaded.
        try {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(StaticLibrary.getAdmobInterestitialId());

            AdRequest request = new AdRequest.Builder().addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build();
            interstitialAd.loadAd(request);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The loader listener and the timeout task share one Handler, one task and the same callback;
     * the overlay appears right away and the task is posted for 5000 ms, so a slow load is handed
     * to the timeout task after 5 seconds.
     */
    private void loadAndShowAdmobInterstitial(Context context, DismissCallback callback) {
        final Handler handler = new Handler();
        final InterstitialTimeoutTask timeoutTask = new InterstitialTimeoutTask(this, context, callback);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(StaticLibrary.getAdmobInterestitialId());

        interstitialAd.setAdListener(new AdmobInterstitialLoader(this, handler, timeoutTask, context, callback));
        AdRequest request = new AdRequest.Builder().addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build();
        interstitialAd.loadAd(request);

        LoadingView.getInstance(context).show(context);

        handler.postDelayed(timeoutTask, 5000);
    }

    /**
     * Same flow as the Google variant: one Handler and one FacebookTimeoutTask are shared with the
     * loader listener, with a 5000 ms timeout behind the LoadingView.
     */
    private void loadAndShowFacebookInterstitial(Context context, DismissCallback callback) {
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(context, StaticLibrary.getFacebookFullAdsId());

        final Handler handler = new Handler();
        final FacebookTimeoutTask timeoutTask = new FacebookTimeoutTask(this, context, callback);

        facebookInterstitialAd.setAdListener(new FacebookInterstitialLoader(this, handler, timeoutTask, callback, context));

        facebookInterstitialAd.loadAd();

        LoadingView.getInstance(context).show(context);

        handler.postDelayed(timeoutTask, 5000);
    }

    /**
     * A null parent returns at once. Under "local" or an unknown network name the parent is left
     * untouched, and a null name makes the switch throw NullPointerException, which the catch
     * absorbs.
     */
    public void showBanner(final Context context, final RelativeLayout parent) {
        if (parent == null) {
            return;
        }
        try {
            if (ConnectivityUtils.isNetworkAvailable(context) && !isAdsDisabled() && AdConfig.getInstance().isAdsEnabled()) {
                String adnetwork = AdConfig.getInstance().getAdNetwork();
                switch (adnetwork) {
                    case "fb": {
                        showFacebookBanner(context, parent);
                        break;
                    }
                    case "admob": {
                        loadAdmobBanner(context, parent);
                        break;
                    }
                    case "local":{

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFacebookBanner(Context context, RelativeLayout parent) {
        parent.removeAllViews();
        AdView banner = new AdView(context, StaticLibrary.getFacebookBannerId(), AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new FacebookBannerListener(this, banner, parent));
        banner.loadAd();
    }

    // for case facebook
    private void showFacebookInterstitial(final Context context, final DismissCallback callback) {
        // With nothing loaded, the caller continues immediately and a fresh load starts for a
        // later call.
        if(facebookInterstitialAd==null||!facebookInterstitialAd.isAdLoaded()){
            if(callback!=null){
                callback.onDismissed();
            }
            loadFacebookInterstitial(context);
            return;
        }
        // The listener is swapped before show() so the dismissal can reach this call's callback.
        facebookInterstitialAd.setAdListener(new FacebookInterstitialListener(this, callback, context));
        try {
            facebookInterstitialAd.show();
        }catch (Exception e){
            e.printStackTrace();
            if(callback!=null){
                callback.onDismissed();
            }
            loadFacebookInterstitial(context);
        }

    }
    //for case admob
    private void showAdmobInterstitial(final Context context, final DismissCallback callback) {
        // Unlike the Facebook path, the reload starts before the callback runs, but in both paths
        // the caller continues without an ad.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            loadAdmobInterstitial(context);
            if(callback!=null){
                callback.onDismissed();
            }
            return;
        }

        interstitialAd.setAdListener(new InterstitialCloseListener(this, context, callback));
        try {
            interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
            this.loadAdmobInterstitial(context);
            if(callback!=null){
                callback.onDismissed();
            }
        }

    }

    // MAIN
    public void showInterstitial(final Context context, boolean isAutoloadAndShow, final DismissCallback callback) {
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            if (callback != null) {
                callback.onDismissed();
            }
            return;
        }
        if (this.isAdsDisabled()) {
            if (callback != null) {
                callback.onDismissed();
            }
            return;
        }
        if (!AdConfig.getInstance().isAdsEnabled()) {
            if (callback != null) {
                callback.onDismissed();
            }
            return;
        }

        // Long arithmetic turns seconds into milliseconds: a delay of 30 gives 30000, so with
        // lastShowTime at T a call at T+20000 is dismissed and one at T+30000 proceeds.
        long timeBetween = AdConfig.getInstance().getFullAdsDelayTime() *1000L;
        if(System.currentTimeMillis() - lastShowTime < timeBetween){
            if(callback!=null){
                callback.onDismissed();
            }
            return;
        }
        // Stamped before the network switch, so a default-branch dismissal or a failed show still
        // starts the next delay window.
        lastShowTime = System.currentTimeMillis();
        String adnetwork = AdConfig.getInstance().getAdNetwork();
        try {
            switch (adnetwork) {
                case "fb": {
                    if (isAutoloadAndShow) {
                        loadAndShowFacebookInterstitial(context, callback);
                    } else {
                        showFacebookInterstitial(context, callback);
                    }
                    break;
                }
                case "admob": {
                    if (isAutoloadAndShow) {
                        loadAndShowAdmobInterstitial(context, callback);
                    } else {
                        this.showAdmobInterstitial(context, callback);
                    }
                    break;
                }
                default:{
                    if(callback!=null){
                        callback.onDismissed();
                    }
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(callback!=null){
                callback.onDismissed();
            }
        }
    }

    /**
     * The one-element array gives the listener a mutable flag that starts false, which it can
     * update as rewarded-video events arrive.
     */
    private void loadAndShowRewardedVideo(final Context context, boolean delayEndAction, AdManager.RewardCallback callback) {
        LoadingView.getInstance(context).show(context);
        final boolean[] rewarded = {false};
        RewardedVideoAd mAd = MobileAds.getRewardedVideoAdInstance(context);
        mAd.setRewardedVideoAdListener(new RewardedVideoListener(this, context, mAd, callback, rewarded, delayEndAction));
        String adsId = StaticLibrary.getAdmobRewardedId();
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("FC6CE5F350EAB4061B9C319BCD7B4AC5").build();
        mAd.loadAd(adsId, adRequest);
    }

    /**
     * Shows the shared instance if it is already loaded and otherwise falls back to loading now; a
     * show exception takes the same fallback, and each attempt gets a fresh false flag.
     */
    private void showRewardedVideo(final Context context, boolean delayEndAction, final RewardCallback callback) {
        RewardedVideoAd mAd = MobileAds.getRewardedVideoAdInstance(context);
        final boolean[] rewarded = {false};
        if (mAd != null && mAd.isLoaded()) {
            try {
                mAd.setRewardedVideoAdListener(new RewardedVideoDelegate(this, callback, rewarded, context, delayEndAction));
                mAd.show();
            } catch (Exception e) {
                e.printStackTrace();
                loadAndShowRewardedVideo(context, delayEndAction, callback);
            }
        } else {
            loadAndShowRewardedVideo(context, delayEndAction, callback);
        }
    }

    /**
     * Checks only network availability before picking the network, not adsDisabled or
     * AdConfig.isAdsEnabled(); any exception from the switch or the show paths ends in
     * onResult(true).
     */
    public void showRewarded(final Context context, boolean delayEndAction, final RewardCallback callback) {
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            if(callback!=null){
                callback.onResult(true);
            }
            return;
        }
        String adnetwork = AdConfig.getInstance().getAdNetwork();
        try {
            switch (adnetwork) {
                case "fb": {
                    this.showRewardedVideo(context, delayEndAction, callback);
                    break;
                }
                case "admob": {
                    this.showRewardedVideo(context, delayEndAction, callback);
                    break;
                }
                default: {
                    if (callback != null) {
                        callback.onResult(true);
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
            if(callback!=null){
                callback.onResult(true);
            }
        }
    }
}
