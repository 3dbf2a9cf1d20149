/*
 * Gives a ViewPager fragments in the order they were added: page i is the i-th added fragment, and
 * the page count is how many have been added.
 */
package com.ixlavia.learnservice.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LearnTextbookListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mAllFragments = new ArrayList<>();

    public LearnTextbookListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not notify the pager, so fragments added after the pager has read the count need
     * notifyDataSetChanged to show up.
     */
    public void addFragment(Fragment fragment) {
        mAllFragments.add(fragment);
    }


    @Override
    public Fragment getItem(int i) {
        // Throws IndexOutOfBoundsException for an index at or beyond the added count.
        return mAllFragments.get(i);
    }

    @Override
    public int getCount() {
        return mAllFragments.size();
    }
}
