/*
 * Backs a ViewPager with a fixed list of fragments and a parallel array of titles, both kept as
 * they were passed in.
 */
package com.ixlavia.im.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The task tabs' pages ("pending" and "done") with their titles for the tab indicator.
 */
public class IMTaskTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public IMTaskTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Titles are read by the same index as fragments, so the array needs at least as many entries
     * as the list; getCount comes from the list alone.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
