/*
 * Feeds a ViewPager from a list of caller-built pages. Each page is an existing View that is
 * attached to the container when instantiated and detached when destroyed. The View itself serves
 * as the page key.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class OnboardingPagerAdapter
        extends PagerAdapter {
    private Context context;
    private ArrayList<View> views = new ArrayList<>();

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are found by identity in the list; a page that is no longer listed gets
        // POSITION_NONE, so the pager drops it after a data change.
        int index = views.indexOf(object);
        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }

    public int addViewAt(View view, int position) {
        // Inserting does not notify the pager, so the caller needs to call notifyDataSetChanged
        // afterwards; the given position is returned unchanged.
        views.add(position, view);
        return position;
    }

    public int addView(View view) {
        return addViewAt(view, views.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = views.get(position);
        container.removeView(v);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
