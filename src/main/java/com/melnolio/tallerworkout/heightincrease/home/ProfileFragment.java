/*
 * Shows a profile screen listing other apps fetched from a remote service, split into a featured
 * section and another section, with a native ad. initData clears both app lists and enqueues the
 * request. MoreAppCallback fills the lists, attaches adapters and calls loadAds only after a reply
 * with a body. The fragment listens to AdManager only while started, and when the ads state flag
 * is true it empties and hides both ad containers.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.network.MoreAppService;
import com.melnolio.tallerworkout.heightincrease.base.BaseFragment;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.entity.MoreAppEntity;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType1;
import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeBannerAdsType1;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment implements AdManager.AdsStateListener {
    /**
     * Read by MoreAppCallback, which sets their adapters once the reply arrives, so these must
     * stay package-visible.
     */
    RecyclerView featuresRecycler;
    RecyclerView toolsRecycler;

    private CollapsingToolbarLayout toolbarLayout;
    private NestedScrollView scrollView;
    private NativeAdLayout fbAdContainer;
    private UnifiedNativeAdView admobAdView;
    /**
     * Filled by MoreAppCallback; initData clears both before each request so a repeat load does
     * not duplicate entries.
     */
    ArrayList<MoreAppEntity> featureApps = new ArrayList<>();
    ArrayList<MoreAppEntity> otherApps = new ArrayList<>();

    /**
     * MoreAppCallback toggles these two: error shown and content hidden on failure, the reverse on
     * success.
     */
    TextView errorView;
    LinearLayout contentLayout;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so onAdsStateChanged is not delivered while
        // the fragment is stopped.
        AdManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        AdManager.getInstance().removeListener(this);
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View view) {
        toolbarLayout = view.findViewById(R.id.toolbar_layout);
        scrollView = view.findViewById(R.id.scroll_view);
        featuresRecycler = view.findViewById(R.id.features_recycler);
        toolsRecycler = view.findViewById(R.id.tools_recycler);
        fbAdContainer = view.findViewById(R.id.fb_ad_container);
        errorView = view.findViewById(R.id.network_error);
        contentLayout = view.findViewById(R.id.content_layout);
        admobAdView = view.findViewById(R.id.admob_view);

        Glide.with(context).load(R.drawable.img_profile_header).into((ImageView) view.findViewById(R.id.profile_header_image));

        toolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        toolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));

        // Nested scrolling is off so the outer NestedScrollView scrolls the page rather than each
        // list on its own.
        featuresRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        featuresRecycler.setHasFixedSize(true);
        featuresRecycler.setFocusable(false);
        featuresRecycler.setNestedScrollingEnabled(false);

        toolsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        toolsRecycler.setHasFixedSize(true);
        toolsRecycler.setFocusable(false);
        toolsRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        otherApps.clear();
        featureApps.clear();
        MoreAppService.Provider.getService(context).getMoreApps().enqueue(new MoreAppCallback(this));
    }

    /**
     * Called from MoreAppCallback after the lists are shown. Maps the remote ads_type value to a
     * code: "admob" gives 0 and loads an AdMob native ad into admobAdView. "fb" gives 1 and any
     * other value keeps -1; both reach the default branch, which loads a Facebook native banner
     * into fbAdContainer.
     */
    final void loadAds() {
        int type = -1;
        String adsType = AdConfig.getInstance().getAdNetwork();
        switch (adsType) {
            case "fb": {
                type = 1;
                break;
            }
            case "admob": {
                type = 0;
                break;
            }
        }
        switch (type) {
            case 0: {
                AdmobNativeAdsType1 ad = new AdmobNativeAdsType1(context, admobAdView);
                ad.loadAd(null);
                break;
            }
            // any type other than admob uses the Facebook banner
            default: {
                FacebookNativeBannerAdsType1 ad = new FacebookNativeBannerAdsType1(context, fbAdContainer);
                ad.loadAd(null);
                break;
            }
        }
    }

    @Override
    public void onAdsStateChanged(boolean value) {
        // When the flag is true both ad views are cleared and hidden; false leaves them as they
        // are.
        if (value) {
            fbAdContainer.removeAllViews();
            fbAdContainer.setVisibility(View.GONE);

            admobAdView.removeAllViews();
            admobAdView.setVisibility(View.GONE);
        }
    }
}
