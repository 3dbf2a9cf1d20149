/*
 * Serves pager pages from a fragment list with titles from a parallel array, both taken by
 * reference from the caller. The page count is the list size, so the titles array needs at least
 * that many entries or getPageTitle throws on the extra positions.
 */
package com.ixlavia.study.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager tabs given as two parallel lists: title i belongs to fragment i.
 */
public class StudyCourseTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so later changes to the caller's list show through here.
     */
    private List<Fragment> mFragments;
    private String[] mTitles;

    public StudyCourseTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position i returns titles[i].
        return mTitles[position];
    }
}
