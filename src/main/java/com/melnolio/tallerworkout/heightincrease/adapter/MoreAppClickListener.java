/*
 * Handles a tap on a more-app tile: it opens the store page for that entry's package name, then
 * logs a "more_app_clicked" event whose "app_name" parameter holds the same package name.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.os.Bundle;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.util.AnalyticsTracker;
import com.melnolio.tallerworkout.heightincrease.util.AppRatingHelper;

class MoreAppClickListener implements View.OnClickListener {
    /**
     * Setup holder and adapter in the scope of setting the listener for each view
     */
    final MoreAppAdapter.MoreAppViewHolder holder;

    final MoreAppAdapter adapter;

    MoreAppClickListener(final MoreAppAdapter.MoreAppViewHolder holder,
                               final MoreAppAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        // The position is read from the holder twice. Both reads happen within the same click, so
        // they refer to the same entry.
        AppRatingHelper.openStorePage(adapter.context, adapter.entries.get(holder.getLayoutPosition()).getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("app_name", adapter.entries.get(holder.getLayoutPosition()).getPackageName());
        AnalyticsTracker.getInstance(adapter.context).logEvent("more_app_clicked", bundle);
    }
}
