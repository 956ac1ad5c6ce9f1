/*
 * Supplies the main screen's five pages to a ViewPager from a fixed list of fragments, built once
 * in the constructor.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnolio.tallerworkout.heightincrease.home.DashboardFragment;
import com.melnolio.tallerworkout.heightincrease.home.HomeFragment;
import com.melnolio.tallerworkout.heightincrease.home.ProfileFragment;
import com.melnolio.tallerworkout.heightincrease.home.ProgressFragment;
import com.melnolio.tallerworkout.heightincrease.home.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order of this list is the page order: position 0 is HomeFragment and position 4 is
     * SettingsFragment. getItem returns these same instances each time rather than creating new
     * ones.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new HomeFragment());
        fragments.add(new ProgressFragment());
        fragments.add(new DashboardFragment());
        fragments.add(new ProfileFragment());
        fragments.add(new SettingsFragment());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
