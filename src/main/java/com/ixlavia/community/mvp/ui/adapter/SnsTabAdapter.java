/*
 * Serves tab pages from two parallel lists, where index i holds both the title and the fragment of
 * tab i. The page count and the titles come from the title list.
 */
package com.ixlavia.community.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SnsTabAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabs = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    public SnsTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance that addTab registered at this index, instead of creating a
        // new fragment.
        return mFragments.get(position);
    }

    public void addTab(Fragment fragment, String title) {
        // A null fragment or empty title is dropped as a pair, so the two lists always keep the
        // same length.
        if (fragment != null && !TextUtils.isEmpty(title)) {
            mTabs.add(title);
            mFragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }


}
