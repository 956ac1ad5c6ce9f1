/*
 * Fetches listing details for the monthly, yearly and lifetime products off the main thread, then
 * fills SettingsFragment's three price cards on the main thread. doInBackground stores the three
 * SkuDetails in fields that onPostExecute reads afterwards. For each product, an owned one greys
 * out and disables its card, while an unowned one shows its price next to a struck-through higher
 * figure derived from that price. The owner's priceFormat and views must already be set up before
 * this task completes, because onPostExecute writes straight into them.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.os.AsyncTask;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.melnolio.tallerworkout.heightincrease.R;

class LoadSkuDetailsTask extends AsyncTask<Void, Void, Void> {
    final SettingsFragment owner;
    final BillingProcessor billingProcessor;
    /**
     * Filled by doInBackground and read by onPostExecute; each is null when the store returned no
     * details for that product.
     */
    SkuDetails monthlySku;
    SkuDetails yearlySku;
    SkuDetails lifetimeSku;

    LoadSkuDetailsTask(SettingsFragment fragment, BillingProcessor processor) {
        super();
        owner = fragment;
        billingProcessor = processor;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Month and year are fetched as subscriptions, lifetime as a one-time product. Any result may be
        // null, and onPostExecute then shows "N/A" for that product.
        monthlySku = billingProcessor.getSubscriptionListingDetails("pro_month");
        yearlySku = billingProcessor.getSubscriptionListingDetails("pro_year");
        lifetimeSku = billingProcessor.getPurchaseListingDetails("pro_lifetime");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (billingProcessor == null) {
            return;
        }
        // An active monthly subscription wins over any fetched price: the text turns silver, the
        // button and card are disabled and the badge, subtitle and original price are hidden.
        if (billingProcessor.isSubscribed("pro_month")) {
            owner.monthPriceText.setText(owner.context.getResources().getString(R.string.price_purchased));
            owner.monthPriceText.setTextColor(owner.context.getResources().getColor(R.color.color_silver));

            owner.monthTitleText.setTextColor(owner.context.getResources().getColor(R.color.color_silver));
            owner.monthButton.setEnabled(false);
            owner.monthBadge.setVisibility(View.GONE);
            owner.monthOriginalPriceText.setVisibility(View.GONE);
            owner.monthSubtitleText.setVisibility(View.GONE);
            owner.monthTagText.setVisibility(View.INVISIBLE);
            owner.monthBackground.setBackgroundColor(owner.context.getResources().getColor(R.color.color_silver));
            owner.monthCard.setEnabled(false);
            owner.monthIcon.setImageResource(R.drawable.iap_monthly_purchased);
        } else {
            if (monthlySku != null) {
                // The price is formatted by owner.priceFormat and followed by the currency symbol.
                // A price of 4.1 shows "4.1" with an original figure of 4.1 * 100 / 41 = "10".
                owner.monthPriceText.setText(owner.priceFormat.format(monthlySku.priceValue) + owner.getCurrencySymbol(monthlySku.currency));
                // struck-through "original" price derived from the real one
                owner.monthOriginalPriceText.setText(owner.priceFormat.format(monthlySku.priceValue * 100 / 41) + owner.getCurrencySymbol(monthlySku.currency));
                owner.monthOriginalPriceText.setVisibility(View.VISIBLE);
            } else {
                // With no details the price reads N/A, and the original price view keeps its
                // earlier text and visibility.
                owner.monthPriceText.setText("N/A");
            }
            // The steps below run whether or not details were found, enabling the button and card
            // so that a tap can reach SettingsFragment.onClick.
            owner.monthIcon.setImageResource(R.drawable.iap_monthly_ic);
            owner.monthButton.setEnabled(true);
            owner.monthBadge.setVisibility(View.VISIBLE);
            owner.monthSubtitleText.setVisibility(View.VISIBLE);
            owner.monthTagText.setVisibility(View.VISIBLE);
            owner.monthCard.setEnabled(true);
        }

        // The yearly card follows the same rules with its own views; in the subscribed case the
        // per-month line is made invisible rather than gone.
        if (billingProcessor.isSubscribed("pro_year")) {
            owner.yearPriceText.setText(owner.context.getResources().getString(R.string.price_purchased));
            owner.yearTitleText.setTextColor(owner.context.getResources().getColor(R.color.color_silver));
            owner.yearButton.setEnabled(false);
            owner.yearDiscountText.setVisibility(View.GONE);
            owner.yearSubtitleText.setVisibility(View.GONE);
            owner.yearMonthlyText.setVisibility(View.INVISIBLE);
            owner.yearBackground.setBackgroundColor(owner.context.getResources().getColor(R.color.color_silver));
            owner.yearCard.setEnabled(false);
            owner.yearBadge.setVisibility(View.INVISIBLE);
            owner.yearIcon.setImageResource(R.drawable.iap_yearly_purchased);
        } else {
            if (yearlySku != null) {
                // Shows the price, then a struck-through figure of price * 100 / 30, then a
                // per-month figure of price / 12. A price of 30 gives "30", "100" and "2.5".
                owner.yearPriceText.setText(owner.priceFormat.format(yearlySku.priceValue) + owner.getCurrencySymbol(yearlySku.currency));
                owner.yearDiscountText.setText(owner.priceFormat.format(yearlySku.priceValue * 100 / 30) + owner.getCurrencySymbol(yearlySku.currency));
                owner.yearMonthlyText.setVisibility(View.VISIBLE);
                owner.yearMonthlyText.setText(owner.context.getString(R.string.just) + " " + owner.priceFormat.format(yearlySku.priceValue / 12) + owner.getCurrencySymbol(yearlySku.currency) + "/" + owner.context.getResources().getString(R.string.per_month));
            } else {
                // Without details only the price text changes, and the discount and per-month
                // views keep their previous text.
                owner.yearPriceText.setText("N/A");
            }

            // These run in both cases, so the discount and per-month views are set visible even
            // when no details arrived.
            owner.yearBadge.setVisibility(View.VISIBLE);
            owner.yearIcon.setImageResource(R.drawable.iap_yearly_ic);
            owner.yearButton.setEnabled(true);
            owner.yearDiscountText.setVisibility(View.VISIBLE);
            owner.yearSubtitleText.setVisibility(View.VISIBLE);
            owner.yearMonthlyText.setVisibility(View.VISIBLE);
            owner.yearCard.setEnabled(true);
        }

        // Lifetime ownership is tested with isPurchased, while month and year use isSubscribed.
        // Keep the lifetime check on isPurchased.
        if (billingProcessor.isPurchased("pro_lifetime")) {
            // An owned lifetime product shows the lifetime purchased string instead of a price and
            // disables its card in the same way as the monthly card.
            owner.lifetimePriceText.setText(owner.context.getResources().getString(R.string.price_purchased_lifetime));
            owner.lifetimePriceText.setTextColor(owner.context.getResources().getColor(R.color.color_silver));

            owner.lifetimeTitleText.setTextColor(owner.context.getResources().getColor(R.color.color_silver));
            owner.lifetimeButton.setEnabled(false);
            owner.lifetimeBadge.setVisibility(View.GONE);
            owner.lifetimeOriginalPriceText.setVisibility(View.GONE);
            owner.lifetimeSubtitleText.setVisibility(View.GONE);
            owner.lifetimeTagText.setVisibility(View.INVISIBLE);
            owner.lifetimeBackground.setBackgroundColor(owner.context.getResources().getColor(R.color.color_silver));
            owner.lifetimeCard.setEnabled(false);
            owner.lifetimeIcon.setImageResource(R.drawable.iap_lifetime_purchased);
        } else {
            if (lifetimeSku != null) {
                owner.lifetimePriceText.setText(owner.priceFormat.format(lifetimeSku.priceValue) + owner.getCurrencySymbol(lifetimeSku.currency));
                // The lifetime original price is simply double the real one, so 25 shows "50"
                // struck through.
                owner.lifetimeOriginalPriceText.setText(owner.priceFormat.format(lifetimeSku.priceValue * 2) + owner.getCurrencySymbol(lifetimeSku.currency));
                owner.lifetimeOriginalPriceText.setVisibility(View.VISIBLE);
            } else {
                owner.lifetimePriceText.setText("N/A");
            }

            owner.lifetimeIcon.setImageResource(R.drawable.iap_lifetime_ic);
            owner.lifetimeButton.setEnabled(true);
            owner.lifetimeBadge.setVisibility(View.VISIBLE);
            owner.lifetimeSubtitleText.setVisibility(View.VISIBLE);
            owner.lifetimeTagText.setVisibility(View.VISIBLE);
            owner.lifetimeCard.setEnabled(true);
        }
    }
}
