/*
 * Hosts three tabs of LiveStateListFragment, one per session state, in a ViewPager with a styled
 * TabPageIndicator, and is reachable through its ARouter path. initData copies course, class, user
 * and phone values from the intent into static LiveConstants fields, and onDestroy resets those
 * fields to null, so they carry the values only while this screen is alive. Tab titles and
 * fragments are paired by index.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.di.component.DaggerLiveStudyMainComponent;
import com.ixlavia.live.di.module.LiveStudyMainModule;
import com.ixlavia.live.mvp.contract.LiveStudyMainContract;
import com.ixlavia.live.mvp.presenter.LiveStudyMainPresenter;
import com.ixlavia.live.mvp.ui.fragment.LiveStateListFragment;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * ARouter resolves this path string to the class, so callers that navigate by path must use it
 * exactly.
 */
@Route(path = "/Live/LiveStudyMainActivity")
public class LiveStudyMainActivity extends BaseActivity<LiveStudyMainPresenter> implements LiveStudyMainContract.View {
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(2131427635)
    ViewPager mViewPager;
    @BindView(R2.id.tabs)
    TabPageIndicator mTabs;

    /**
     * Filled in initData in the same order as tabList: in progress, waiting to start, ended.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabList = new String[]{"进行中", "待开始", "已结束"};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveStudyMainComponent
                .builder()
                .appComponent(appComponent)
                .liveStudyMainModule(new LiveStudyMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_live_study_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // A key absent from the extras sets its field to null; without any extras the fields
            // keep whatever values they held before. The keys must match the caller's spelling
            // exactly, including the mixed-case "Phone".
            LiveConstants.TERM_COURSE_ID = getIntent().getExtras().getString("TERMCOURSE_ID");
            LiveConstants.COURSE_ID = getIntent().getExtras().getString("COURSE_ID");
            LiveConstants.CLASS_ID = getIntent().getExtras().getString("CLASS_ID");
            LiveConstants.USER_ID = getIntent().getExtras().getString("USER_ID");
            LiveConstants.USER_NAME = getIntent().getExtras().getString("USER_NAME");
            LiveConstants.PHONE = getIntent().getExtras().getString("Phone");
        }
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });

        // These arguments are the same strings LiveStudyDetailActivity compares against its
        // EXTRA_TYPE_* constants.
        LiveStateListFragment fragment1 = LiveStateListFragment.newInstance("tutoring");
        LiveStateListFragment fragment2 = LiveStateListFragment.newInstance("notutor");
        LiveStateListFragment fragment3 = LiveStateListFragment.newInstance("tutorend");

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        // Page titles come from tabList by position, so fragment order and title order must stay
        // aligned.
        AdapterViewPager adapter = new AdapterViewPager(getSupportFragmentManager(), mFragments, tabList);
        mViewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it can read the three page
        // titles.
        mTabs.setViewPager(mViewPager);

        // With a limit of 3 and only three pages, every page stays alive, so switching tabs does
        // not recreate fragments.
        mViewPager.setOffscreenPageLimit(3);

        initTabPageIndicator();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets every static field set in initData, so no course or user value outlives this
        // screen.
        LiveConstants.TERM_COURSE_ID = null;
        LiveConstants.COURSE_ID = null;
        LiveConstants.CLASS_ID = null;
        LiveConstants.USER_ID = null;
        LiveConstants.USER_NAME = null;
        LiveConstants.PHONE = null;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Styles the tab strip: the selected tab text and the indicator share the same blue, other
     * tabs use grey, and the 14sp text size is converted to pixels before it is applied.
     */
    private void initTabPageIndicator() {
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_NOSAME);
        mTabs.setDividerColor(android.R.color.transparent);
        mTabs.setIndicatorColor(Color.parseColor("#3392ff"));
        mTabs.setUnderlineColor(Color.WHITE);
        mTabs.setTextColorSelected(Color.parseColor("#3392ff"));

        mTabs.setTextColor(Color.parseColor("#676767"));
        mTabs.setTextSize(SizeUtils.sp2px(14));
    }
}
