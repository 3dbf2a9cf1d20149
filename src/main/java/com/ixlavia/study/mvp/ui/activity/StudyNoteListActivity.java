/*
 * Hosts two tabs of note lists, each a StudyNoteListItemFragment whose "IS_MY_NOTE" argument is
 * true for the first tab and false for the second. initData sets up the title bar, where action 2
 * closes the screen and action 3 opens the publish screen for a new note. It then builds the
 * fragments and titles and connects a tab adapter, the ViewPager and the tab indicator.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseTabAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyNoteListItemFragment;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 笔记
 */
public class StudyNoteListActivity extends BaseActivity {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the tab pages in display order; initData clears it before adding the two pages, so it
     * never keeps pages from an earlier run.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_note;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("学习笔记");
        titleBar.getRightTextView().setText("添加");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    Intent intent = new Intent(StudyNoteListActivity.this, StudyPublishNoteActivity.class);
                    ArmsUtils.startActivity(intent);
                }
            }
        });

        mFragments.clear();

        // One array sized for the two tabs; each loop pass fills the entry for its own index.
        String[] titles = new String[2];

        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {
                titles[i] = getResources().getString(R.string.study_note_mine);
                bundle.putBoolean("IS_MY_NOTE", true);
            } else {
                titles[i] = getResources().getString(R.string.study_note_classmate);
                bundle.putBoolean("IS_MY_NOTE", false);
            }
            StudyNoteListItemFragment studyNoteListItemFragment = new StudyNoteListItemFragment();
            studyNoteListItemFragment.setArguments(bundle);
            mFragments.add(studyNoteListItemFragment);
            // The adapter is rebuilt on each pass from the fragments and titles gathered so far;
            // after the second pass it holds both pages and both titles.
            StudyCourseTabAdapter homeworkTabAdapter = new StudyCourseTabAdapter(getSupportFragmentManager(), mFragments, titles);
            viewPager.setAdapter(homeworkTabAdapter);
            indicator.setViewPager(viewPager);
            setTabPagerIndicator();
            // Keeps pages up to two positions away alive; with two tabs, both list fragments stay
            // loaded when the user switches tabs.
            viewPager.setOffscreenPageLimit(2);
        }


    }

    /**
     * Hands the indicator to StudyTabPagerIndicatorTool for styling; initData calls it right after
     * each setViewPager.
     */
    private void setTabPagerIndicator() {
        StudyTabPagerIndicatorTool tabPagerIndicatorTool = new StudyTabPagerIndicatorTool();
        tabPagerIndicatorTool.setTabPagerIndicator(this, indicator);
    }


    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
