package com.ixlavia.study.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The three tabs of the screen, in the order its fragment list gives them: all replies, my replies, my comments.
 */
public class StudyDiscussionTabAdapter extends FragmentStatePagerAdapter {
    private static final String[] TITLES = {"全部回复", "我的回复", "我的评论"};
    private List<Fragment> mFragments;

    public StudyDiscussionTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
