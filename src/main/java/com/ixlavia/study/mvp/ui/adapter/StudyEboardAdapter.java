/*
 * Serves the e-board's pages from a fragment list with two fixed titles. As a FragmentPagerAdapter
 * it keeps each page's fragment in the manager once created.
 */
package com.ixlavia.study.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * E-board tabs: the catalog at index 0 and the introduction at index 1.
 */
public class StudyEboardAdapter extends FragmentPagerAdapter {
    /**
     * Two titles only, so a list of more than two fragments makes getPageTitle throw at position
     * 2.
     */
    private final String[] titles = {"目录", "简介"};
    private List<Fragment> fragments;

    public StudyEboardAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
