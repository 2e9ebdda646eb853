/*
 * Serves a fixed list of fragments to a view pager and labels each page from a parallel title
 * array, so both must be indexed the same way.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    String[] titles;

    public FragmentTitlePagerAdapter(FragmentManager fm, List<Fragment> list , String[] titles) {
        super(fm);
        fragments = list;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same position as fragments, so the array needs at least as many
        // entries as the list or this throws.
        return titles[position];
    }

}
