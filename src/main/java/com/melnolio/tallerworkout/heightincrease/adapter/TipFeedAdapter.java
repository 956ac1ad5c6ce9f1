/*
 * Fills a RecyclerView with tip cards plus, unless ads are disabled, one native ad row at position
 * 1. setupAds sets adRowPosition and starts one load through AdManager. The listener classes write
 * the loaded ad or null back into fbBannerAd or admobNativeAd and rebind the ad row. getItemCount,
 * getItemViewType and toDataPosition all use adRowPosition to map adapter positions onto tips.
 * Binding shows a loaded Facebook banner first, then an AdMob ad, and otherwise hides both.
 * setupAds changes the item count without notifying RecyclerView.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.manager.AdConfig;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;
import com.melnolio.tallerworkout.heightincrease.controller.StaticLibrary;
import com.melnolio.tallerworkout.heightincrease.entity.TipEntity;
import com.melnolio.tallerworkout.heightincrease.util.CryptoManager;

import java.util.ArrayList;
import java.util.List;

public class TipFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag that FacebookAdListener also uses.
     */
    static final String TAG = "com.melnolio.tallerworkout.heightincrease.adapter.F";
    private NativeAd fbNativeAd = null;
    /**
     * Set by loadFacebookAd from AdManager's return value and cleared by FacebookAdListener on
     * error. Binding uses it only once isAdLoaded() is true.
     */
    NativeBannerAd fbBannerAd = null;
    /**
     * Filled by AdmobNativeLoadedListener and cleared by AdmobAdListener on failure.
     */
    UnifiedNativeAd admobNativeAd = null;
    /**
     * Adapter position of the ad row, or -1 for none. setupAds only ever sets 1, and the count
     * checks use > 0.
     */
    int adRowPosition = -1;
    /**
     * The caller's list, held by reference. TipFeedClickListener reads it directly.
     */
    ArrayList<TipEntity> tips;
    private Context context;

    public TipFeedAdapter(Context context, ArrayList<TipEntity> tipList) {
        this.context = context;
        this.tips = tipList;
    }

    /**
     * The result arrives later through the two listeners, which hold this adapter.
     */
    private void loadAdmobAd() {
        AdManager.getInstance().loadAdmobNativeAds(context, new AdmobNativeLoadedListener(this), new AdmobAdListener(this));
    }

    private void loadFacebookAd() {
        // The banner is stored at once so binding can check isAdLoaded(). FacebookAdListener
        // triggers the rebind when it loads.
        fbBannerAd = AdManager.getInstance().loadFacebookNativeBanner(context, new FacebookAdListener(this));
    }

    public void removeAdRow() {
        // Notifies the removal before clearing adRowPosition, so the count then drops by exactly
        // one. Does nothing when the list is empty, because then no ad row was counted.
        if (adRowPosition > 0 && tips.size() > 0) {
            notifyItemRemoved(adRowPosition);
            adRowPosition = -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the ad row and 0 is any tip, the same numbers onCreateViewHolder checks.
        if (position == adRowPosition) return 1;
        return 0;
    }

    @Override
    public int getItemCount() {
        // With an ad row the count is tips plus one, so 5 tips give 6 rows. An empty list shows
        // nothing rather than a lone ad row.
        if (adRowPosition > 0) {
            if (tips.size() > 0) {
                return tips.size() + 1;
            } else {
                return 0;
            }
        } else {
            return tips.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TipFeedViewHolder) {
            TipFeedViewHolder feedHolder = (TipFeedViewHolder) holder;
            // Maps around the ad row, so adapter position 3 reads tips[2].
            TipEntity tip = tips.get(toDataPosition(position));
            // The image URL is the decrypted base URL from StaticLibrary followed by the tip's
            // image path. The default image shows while loading and on error.
            Glide.with(context)
                    .load(CryptoManager.getInstance().decrypt(StaticLibrary.getBaseUrl()) + tip.getImage())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(feedHolder.tipImage);
            feedHolder.tipLikes.setText(tip.getLikes());
            feedHolder.tipViews.setText(tip.getViews());
            feedHolder.tipName.setText(tip.getName());
        } else if (holder instanceof NativeAdViewHolder) {
            // Ad content is bound only when AdManager has not disabled ads and AdConfig enables
            // them.
            if (!AdManager.getInstance().isAdsDisabled() && AdConfig.getInstance().isAdsEnabled()) {
                NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
                // Facebook wins when both a loaded banner and an AdMob ad are present.
                if (fbBannerAd != null && fbBannerAd.isAdLoaded()) {
                    nativeAdHolder.fbAdRoot.setVisibility(View.VISIBLE);
                    nativeAdHolder.admobAdView.setVisibility(View.GONE);
                    nativeAdHolder.primaryAdContainer.setVisibility(View.GONE);
                    nativeAdHolder.secondaryAdContainer.setVisibility(View.VISIBLE);

                    // Holders are rebound, so any earlier view registration is removed before the
                    // banner is registered with this holder's views.
                    fbBannerAd.unregisterView();
                    // A fresh options view is built each bind and replaces the one at index 0.
                    AdOptionsView adOptionsView = new AdOptionsView(context, fbBannerAd, nativeAdHolder.fbAdRoot);
                    nativeAdHolder.secondaryAdOptions.removeAllViews();
                    nativeAdHolder.secondaryAdOptions.addView(adOptionsView, 0);

                    // INVISIBLE keeps the button's space when the ad has no call to action.
                    nativeAdHolder.secondaryAdAction.setVisibility(fbBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdHolder.secondaryAdAction.setText(fbBannerAd.getAdCallToAction());
                    nativeAdHolder.secondaryAdTitle.setText(fbBannerAd.getAdvertiserName());
                    nativeAdHolder.secondaryAdSocial.setText(fbBannerAd.getAdSocialContext());
                    nativeAdHolder.secondaryAdSponsored.setText(fbBannerAd.getSponsoredTranslation());

                    List<View> clickableViews = new ArrayList<>();
                    // Only the action button is registered as clickable.
                    clickableViews.add(nativeAdHolder.secondaryAdAction);
                    fbBannerAd.registerViewForInteraction(nativeAdHolder.fbAdRoot, nativeAdHolder.secondaryAdIcon, clickableViews);

                    //set margin on AdCard
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nativeAdHolder.adCard.getLayoutParams();
                    // Uses the same margins as tip cards, and only when an ad is actually shown.
                    int marginTop = context.getResources().getDimensionPixelOffset(R.dimen.cv_tip_margin_top);
                    int marginHorizontal = context.getResources().getDimensionPixelOffset(R.dimen.cv_tip_margin_horizontal);
                    layoutParams.setMargins(marginHorizontal, marginTop, marginHorizontal, marginTop);
                    nativeAdHolder.adCard.requestLayout();
                } else if (admobNativeAd != null) {
                    // The asset views were wired in the constructor, so getHeadlineView() and the
                    // others return those views and the casts below hold.
                    nativeAdHolder.fbAdRoot.setVisibility(View.GONE);
                    nativeAdHolder.admobAdView.setVisibility(View.VISIBLE);

                    ((TextView) nativeAdHolder.admobAdView.getHeadlineView()).setText(admobNativeAd.getHeadline());
                    ((TextView) nativeAdHolder.admobAdView.getBodyView()).setText(admobNativeAd.getBody());
                    ((Button) nativeAdHolder.admobAdView.getCallToActionView()).setText(admobNativeAd.getCallToAction());
                    com.google.android.gms.ads.formats.NativeAd.Image icon = admobNativeAd.getIcon();
                    // An ad without an icon hides the icon view but keeps its space.
                    if (icon == null) {
                        nativeAdHolder.admobAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdHolder.admobAdView.getIconView()).setImageDrawable(icon.getDrawable());
                        nativeAdHolder.admobAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Called after the asset views are filled, so the ad is attached to populated
                    // views.
                    nativeAdHolder.admobAdView.setNativeAd(admobNativeAd);

                    //set margin on AdCard
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nativeAdHolder.adCard.getLayoutParams();
                    int marginTop = context.getResources().getDimensionPixelOffset(R.dimen.cv_tip_margin_top);
                    int marginHorizontal = context.getResources().getDimensionPixelOffset(R.dimen.cv_tip_margin_horizontal);
                    layoutParams.setMargins(marginHorizontal, marginTop, marginHorizontal, marginTop);
                    nativeAdHolder.adCard.requestLayout();
                } else {
                    // No ad is ready yet, so both layouts stay hidden until a listener triggers a
                    // rebind.
                    nativeAdHolder.fbAdRoot.setVisibility(View.GONE);
                    nativeAdHolder.admobAdView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType 1 inflates the native ad layout. Any other type is a tip card.
        if (viewType == 1) return new NativeAdViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_native_ad, viewGroup, false));
        return new TipFeedViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tip_feed, viewGroup, false));
    }


    /**
     * Unless AdManager has ads disabled, reserves position 1 for the ad row. A network load starts
     * only when AdConfig enables ads: "admob" loads AdMob, and any other value, including "fb",
     * loads a Facebook banner.
     */
    public void setupAds() {
        if (!AdManager.getInstance().isAdsDisabled()) {
            // The row is reserved even when AdConfig turns ads off. In that case a bound ad holder
            // keeps its inflated views at position 1.
            adRowPosition = 1;

            if (AdConfig.getInstance().isAdsEnabled()) {
                switch (AdConfig.getInstance().getAdNetwork()) {
                    case "admob":
                        loadAdmobAd();
                        break;
                    case "fb":
                    default:
                        loadFacebookAd();
                        break;
                }
            }
        } else adRowPosition = -1;
    }

    /**
     * With the ad at 1, position 0 maps to 0 and position 2 to 1. The ad position maps to itself,
     * but only tip holders call this. It is package-private for TipFeedClickListener.
     */
    final int toDataPosition(int position) {
        //Positions after the ad row are shifted by one
        if (adRowPosition > 0 && position > adRowPosition) {
            //Skip the ad row
            return position - 1;
        }
        return position;
    }

    /**
     * Holds a Facebook layout and an AdMob layout in one card, and binding toggles which one is
     * visible. The constructor wires the AdMob asset views once, so each bind only fills their
     * content.
     */
    class NativeAdViewHolder extends RecyclerView.ViewHolder {

        private CardView adCard;

        //For facebook
        private NativeAdLayout fbAdRoot;
        private LinearLayout primaryAdContainer;
        private RelativeLayout admobContainer;

        private LinearLayout primaryAdOptions;
        private MediaView primaryAdMedia;
        private Button primaryAdAction;
        private TextView primaryAdTitle;
        private AdIconView primaryAdIcon;
        private AdIconView secondaryAdIcon;
        private TextView primaryAdDescription;

        private TextView primaryAdSponsored;
        private TextView primaryAdSocial;

        private RelativeLayout secondaryAdOptions;
        private LinearLayout secondaryAdContainer;
        private TextView secondaryAdSocial;
        private Button secondaryAdAction;
        private TextView secondaryAdTitle;
        private TextView secondaryAdSponsored;

        //For admob
        private UnifiedNativeAdView admobAdView;

        NativeAdViewHolder(View view) {
            super(view);

            //CardView
            adCard = view.findViewById(R.id.cv_ad);
            //Facebook
            fbAdRoot = view.findViewById(R.id.fb_native_layout);
            //Admob
            admobAdView = view.findViewById(R.id.admob_native_layout);
            //Facebook elements
            primaryAdContainer = view.findViewById(R.id.primary_view);
            secondaryAdContainer = view.findViewById(R.id.secondary_view);
            admobContainer = view.findViewById(R.id.admob_root_layout);
            //Facebook primary square
            primaryAdOptions = primaryAdContainer.findViewById(R.id.ad_options_view);
            primaryAdIcon = primaryAdContainer.findViewById(R.id.native_ad_icon);
            primaryAdTitle = primaryAdContainer.findViewById(R.id.native_ad_title);
            primaryAdMedia = primaryAdContainer.findViewById(R.id.native_ad_media);
            primaryAdDescription = primaryAdContainer.findViewById(R.id.native_ad_body);
            primaryAdSponsored = primaryAdContainer.findViewById(R.id.native_ad_sponsored_label);
            primaryAdSocial = primaryAdContainer.findViewById(R.id.tv_social_context);
            primaryAdAction = primaryAdContainer.findViewById(R.id.native_ad_call_to_action);
            //Facebook Secondary horizontal
            secondaryAdOptions = secondaryAdContainer.findViewById(R.id.ad_options);
            secondaryAdSponsored = secondaryAdContainer.findViewById(R.id.tv_sponsored);
            secondaryAdIcon = secondaryAdContainer.findViewById(R.id.adIcon);
            secondaryAdTitle = secondaryAdContainer.findViewById(R.id.native_ad_title_right);
            secondaryAdSocial = secondaryAdContainer.findViewById(R.id.tv_ad);
            secondaryAdAction = secondaryAdContainer.findViewById(R.id.native_ad_call_to_action_right);

            //Admob layout
            ImageView admobIcon = admobContainer.findViewById(R.id.img_admob_ad_icon);
            TextView admobTitle = admobContainer.findViewById(R.id.tv_admob_ad_title);
            TextView admobMessage = admobContainer.findViewById(R.id.tv_admob_ad_message);
            Button admobAction = admobContainer.findViewById(R.id.btn_admob_ad_action);

            admobAdView.setHeadlineView(admobTitle);
            admobAdView.setBodyView(admobMessage);
            admobAdView.setCallToActionView(admobAction);
            admobAdView.setIconView(admobIcon);
        }
    }

    /**
     * Tip card whose listener resolves the tip at tap time through toDataPosition, so the ad
     * offset is applied.
     */
    class TipFeedViewHolder extends RecyclerView.ViewHolder {
        private ImageView tipImage;
        private TextView tipLikes;
        private TextView tipViews;
        private TextView tipName;

        public TipFeedViewHolder(View itemView) {
            super(itemView);
            tipImage = itemView.findViewById(R.id.img_tip);
            tipName = itemView.findViewById(R.id.tv_tips_name);
            tipLikes = itemView.findViewById(R.id.tv_this_cool);
            tipViews = itemView.findViewById(R.id.tv_number_views);

            itemView.setOnClickListener(new TipFeedClickListener(this, TipFeedAdapter.this));
        }
    }
}
