/*
 * Reports a tap on a day cell to the adapter's day callback as an absolute day number. For
 * example, row 1, cell 3 gives 7*1+3 = 10.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.view.View;

class DayClickListener implements View.OnClickListener {
    final DayProgressAdapter.DayViewHolder holder;
    final int dayIndex;

    DayClickListener(DayProgressAdapter.DayViewHolder holder, int dayIndex) {
        this.holder = holder;
        this.dayIndex = dayIndex;
    }

    @Override
    public void onClick(View view) {
        int row = holder.getLayoutPosition();
        holder.getAdapter().dayClickListener.onDayClick((7 * row + dayIndex));
    }
}
