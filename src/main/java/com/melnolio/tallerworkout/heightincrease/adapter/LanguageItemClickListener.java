package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class LanguageItemClickListener implements View.OnClickListener {
    /**
     * Setup holder and adapter in the scope of setting the listener for each view
     */
    final LanguageAdapter.LanguageViewHolder holder;
    final LanguageAdapter adapter;

    LanguageItemClickListener(final LanguageAdapter.LanguageViewHolder holder,
            final LanguageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        // Reports the code, not the displayed name, of the entry at the holder's current layout
        // position.
        adapter.listener.onLanguageSelected(adapter.languages.get(holder.getLayoutPosition()).getLanguageCode());
    }
}
