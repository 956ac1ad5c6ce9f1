/*
 * Shows a screen of three purchase cards, monthly, yearly and lifetime, and keeps them in step
 * with billing events on the default EventBus. The fragment is registered on the bus only between
 * onStart and onStop. An on_setup_purchase event hands the BillingProcessor to LoadSkuDetailsTask,
 * which fills in the prices and purchased states. An on_purchased event greys out the one card
 * just bought, and tapping an enabled card posts an on_purchase event with its product id.
 * initViews binds the views and initData builds priceFormat, and the task reads both through
 * package-private fields.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.base.BaseFragment;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;

public class SettingsFragment extends BaseFragment {
    /**
     * These views are package-private so that LoadSkuDetailsTask can update them directly; all of
     * them are bound in initViews.
     */
    ImageView lifetimeBadge;
    TextView monthOriginalPriceText;
    TextView lifetimeOriginalPriceText;
    View monthBackground;
    View yearBackground;
    View lifetimeBackground;
    private NestedScrollView scrollView;
    /**
     * Built in initData and used by LoadSkuDetailsTask for every price it shows, so it must exist
     * before that task finishes.
     */
    DecimalFormat priceFormat;

    private CollapsingToolbarLayout toolbarLayout;
    TextView monthPriceText;
    TextView yearMonthlyText;
    TextView yearPriceText;
    TextView yearDiscountText;

    TextView lifetimePriceText;

    CardView monthCard;
    CardView yearCard;
    CardView lifetimeCard;

    ImageView yearButton;

    TextView monthSubtitleText;
    TextView yearSubtitleText;
    TextView lifetimeSubtitleText;

    TextView monthTagText;
    TextView lifetimeTagText;

    TextView monthTitleText;
    TextView yearTitleText;
    TextView lifetimeTitleText;

    ImageView monthButton;
    ImageView lifetimeButton;
    ImageView monthIcon;
    ImageView yearIcon;
    ImageView yearBadge;
    ImageView lifetimeIcon;
    ImageView monthBadge;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Runs only while the fragment is registered, between onStart and onStop. Other commands,
     * including the on_purchase events this fragment posts itself, fall through to the default
     * case.
     */
    @Subscribe
    public void getEventBus(EventBusEntity data) {
        switch (data.getCommand()) {
            case "on_setup_purchase":
                // A null processor is ignored by loadPrices, so no prices appear until a later
                // event supplies a non-null one.
                loadPrices(data.getBillingProcessor());
                break;
            // Each product branch repeats the purchased branch of LoadSkuDetailsTask for that
            // product, so a change to one must be matched in the other. An unrecognised product id
            // changes nothing.
            case "on_purchased":
                if (data.getProductId().equals("pro_month")) {
                    monthPriceText.setText(context.getResources().getString(R.string.price_purchased));
                    monthPriceText.setTextColor(context.getResources().getColor(R.color.color_silver));

                    monthTitleText.setTextColor(context.getResources().getColor(R.color.color_silver));
                    monthButton.setEnabled(false);
                    monthBadge.setVisibility(View.GONE);
                    monthOriginalPriceText.setVisibility(View.GONE);
                    monthSubtitleText.setVisibility(View.GONE);
                    monthTagText.setVisibility(View.INVISIBLE);
                    monthBackground.setBackgroundColor(context.getResources().getColor(R.color.color_silver));
                    monthCard.setEnabled(false);
                    monthIcon.setImageResource(R.drawable.iap_monthly_purchased);
                } else if (data.getProductId().equals("pro_year")) {
                    yearPriceText.setText(context.getResources().getString(R.string.price_purchased));
                    yearTitleText.setTextColor(context.getResources().getColor(R.color.color_silver));
                    yearButton.setEnabled(false);
                    yearDiscountText.setVisibility(View.GONE);
                    yearSubtitleText.setVisibility(View.GONE);
                    yearMonthlyText.setVisibility(View.INVISIBLE);
                    yearBackground.setBackgroundColor(context.getResources().getColor(R.color.color_silver));
                    yearCard.setEnabled(false);

                    yearIcon.setImageResource(R.drawable.iap_yearly_purchased);
                    yearBadge.setVisibility(View.INVISIBLE);
                } else if (data.getProductId().equals("pro_lifetime")) {
                    lifetimePriceText.setText(context.getResources().getString(R.string.price_purchased_lifetime));
                    lifetimePriceText.setTextColor(context.getResources().getColor(R.color.color_silver));

                    lifetimeTitleText.setTextColor(context.getResources().getColor(R.color.color_silver));
                    lifetimeButton.setEnabled(false);
                    lifetimeBadge.setVisibility(View.GONE);
                    lifetimeOriginalPriceText.setVisibility(View.GONE);
                    lifetimeSubtitleText.setVisibility(View.GONE);
                    lifetimeTagText.setVisibility(View.INVISIBLE);
                    lifetimeBackground.setBackgroundColor(context.getResources().getColor(R.color.color_silver));
                    lifetimeCard.setEnabled(false);
                    lifetimeIcon.setImageResource(R.drawable.iap_lifetime_purchased);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Compares by identity against the three cards, the only views given this listener. A card
        // disabled after purchase does not deliver clicks, and the ids sent match the ones
        // LoadSkuDetailsTask queries.
        if (v == monthCard) {
            EventBus.getDefault().post(new EventBusEntity("on_purchase", "pro_month"));
        } else if (v == yearCard) {
            EventBus.getDefault().post(new EventBusEntity("on_purchase", "pro_year"));
        } else if (v == lifetimeCard) {
            EventBus.getDefault().post(new EventBusEntity("on_purchase", "pro_lifetime"));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // The isRegistered check avoids a second registration, which EventBus rejects with an
            // exception; the catch only logs.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering here stops billing events from reaching views while the fragment is
            // stopped.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (EventBusException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void initViews(Bundle savedInstanceState, View session) {

        // Every lookup below must find its view, because the setup at the end of this method calls
        // methods on several of them.
        toolbarLayout = session.findViewById(R.id.layout_collapsing_toolbar);
        monthPriceText = session.findViewById(R.id.month_price_text);
        yearMonthlyText = session.findViewById(R.id.year_month_text);
        yearPriceText = session.findViewById(R.id.year_price_text);
        yearDiscountText = session.findViewById(R.id.year_discount_text);
        lifetimePriceText = session.findViewById(R.id.lifetime_price_text);
        monthCard = session.findViewById(R.id.month_card);
        yearCard = session.findViewById(R.id.year_card);
        lifetimeCard = session.findViewById(R.id.lifetime_card);
        yearButton = session.findViewById(R.id.ic_pro_ymear);
        monthSubtitleText = session.findViewById(R.id.monthly_sub_title);
        yearSubtitleText = session.findViewById(R.id.year_sub_title);
        lifetimeSubtitleText = session.findViewById(R.id.lifetime_sub_title);
        monthTagText = session.findViewById(R.id.monthly_tag);
        lifetimeTagText = session.findViewById(R.id.lifetime_tag);
        monthTitleText = session.findViewById(R.id.title_ic_pro_month);
        yearTitleText = session.findViewById(R.id.title_ic_pro_ymear);
        lifetimeTitleText = session.findViewById(R.id.title_ic_pro_lifetime);

        scrollView = session.findViewById(R.id.nested_scroll_view);

        monthBackground = session.findViewById(R.id.month_background);
        yearBackground = session.findViewById(R.id.year_background);
        lifetimeBackground = session.findViewById(R.id.lifetime_background);

        monthButton = session.findViewById(R.id.ic_pro_month);
        lifetimeButton = session.findViewById(R.id.ic_pro_lifetime);

        monthIcon = session.findViewById(R.id.icon_ic_pro_month);
        yearIcon = session.findViewById(R.id.icon_ic_pro_ymear);
        yearBadge = session.findViewById(R.id.year_save_tag);
        lifetimeIcon = session.findViewById(R.id.icon_ic_pro_lifetime);
        monthBadge = session.findViewById(R.id.month_save_tag);
        lifetimeBadge = session.findViewById(R.id.lifetime_save_tag);

        monthOriginalPriceText = session.findViewById(R.id.month_price_original_text);
        lifetimeOriginalPriceText = session.findViewById(R.id.lifetime_price_original_text);


        // The offer badges are loaded with Glide and are not kept in fields.
        Glide.with(context).load(R.drawable.ic_monthly_offers)
                .into((ImageView) session.findViewById(R.id.badge_pro_month));

        Glide.with(context).load(R.drawable.ic_lifetime_offers)
                .into((ImageView) session.findViewById(R.id.badge_ic_pro_lifetime));

        Glide.with(context).load(R.drawable.ic_yearly_offers)
                .into((ImageView) session.findViewById(R.id.badge_ic_pro_ymear));

        // The same bold font asset is loaded separately for the expanded and the collapsed toolbar
        // title.
        toolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        toolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf"));
        // Adds the strike-through flag to the three original-price views by ORing it into the
        // existing paint flags.
        monthOriginalPriceText.setPaintFlags(yearDiscountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        yearDiscountText.setPaintFlags(yearDiscountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        lifetimeOriginalPriceText.setPaintFlags(yearDiscountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // Routes card taps to onClick, which posts the purchase request for that card.
        monthCard.setOnClickListener(this);
        lifetimeCard.setOnClickListener(this);
        yearCard.setOnClickListener(this);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Replacing the symbols fixes '.' as the decimal separator and ',' as the grouping
        // separator whatever the device locale. The pattern keeps at most one fraction digit, so
        // 1234.56 gives "1,234.6" and 3.0 gives "3".
        priceFormat = (DecimalFormat) DecimalFormat.getInstance();
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        otherSymbols.setGroupingSeparator(',');
        priceFormat.setDecimalFormatSymbols(otherSymbols);
        priceFormat.applyPattern("#,###.#");
    }

    /**
     * A new task is created on each call because an AsyncTask instance can be executed only once.
     */
    private void loadPrices(BillingProcessor billingProcessor) {
        if (billingProcessor == null) {
            return;
        }

        new LoadSkuDetailsTask(this, billingProcessor).execute();

    }

    /**
     * Returns the default-locale symbol for the code, such as "$" for "USD" in a US locale. Any
     * code that Currency.getInstance rejects is returned unchanged.
     */
    String getCurrencySymbol(String currencyCode) {
        String symbol = currencyCode;
        try {
            Currency currency = Currency.getInstance(currencyCode);
            symbol = currency.getSymbol();
        } catch (Exception e) {
            // unknown currency code: fall back to the code itself
        }
        return symbol;
    }
}
