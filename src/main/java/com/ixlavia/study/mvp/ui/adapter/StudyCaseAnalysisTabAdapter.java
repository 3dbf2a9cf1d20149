package com.ixlavia.study.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The three tabs of the screen, in the order its fragment list gives them: my analyses, essence, classmates' analyses.
 */
public class StudyCaseAnalysisTabAdapter extends FragmentStatePagerAdapter {
    private static final String[] TITLES = {"我的分析", "案例精粹", "案例分享"};
    private List<Fragment> mFragments;

    public StudyCaseAnalysisTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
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
        return TITLES[position];
    }
}
