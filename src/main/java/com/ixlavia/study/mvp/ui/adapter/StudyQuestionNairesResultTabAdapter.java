/*
 * Serves questionnaire result pages from a fragment list, one question per page, by list index. No
 * page titles are given; the count is the list size.
 */
package com.ixlavia.study.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 问卷结果：一页一题
 */
public class StudyQuestionNairesResultTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public StudyQuestionNairesResultTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
