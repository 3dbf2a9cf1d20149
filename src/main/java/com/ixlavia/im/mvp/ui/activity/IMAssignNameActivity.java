/*
 * Shows a title bar over a tab indicator and a ViewPager that holds two IMTaskFragment pages, one
 * built with false and one with true. Dagger injection of the presenter comes first. initData then
 * wires the back button, builds the fragments and adapter, links the indicator to the pager and
 * styles it. The contract's callbacks for loading, task lists and errors do nothing here, so the
 * pages supply the content; only showMessage and killMyself act.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.di.component.DaggerActivityAssignNameComponent;
import com.ixlavia.im.di.module.ActivityAssignNameModule;
import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;
import com.ixlavia.im.mvp.model.bean.TaskBean;
import com.ixlavia.im.mvp.presenter.ActivityAssignNamePresenter;
import com.ixlavia.im.mvp.ui.adapter.IMTaskTabAdapter;
import com.ixlavia.im.mvp.ui.fragment.IMTaskFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务辅助直呼点名
 */
public class IMAssignNameActivity extends BaseActivity<ActivityAssignNamePresenter> implements ActivityAssignNameContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.indicator)
    TabPageIndicator mIndicator;
    @BindView(R2.id.mViewPager)
    ViewPager mMViewPager;

    /**
     * Titles match mFragments by index, so the first title labels the fragment added first.
     */
    private String[] mTitles = {"待处理", "已完成"};
    /**
     * Filled in initData in the same order as mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerActivityAssignNameComponent
                .builder()
                .appComponent(appComponent)
                .activityAssignNameModule(new ActivityAssignNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_assign_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        mFragments.add(IMTaskFragment.newInstance(false)); //待处理
        mFragments.add(IMTaskFragment.newInstance(true));  //已处理
        IMTaskTabAdapter mAdapter = new IMTaskTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mMViewPager.setAdapter(mAdapter);
        // The adapter is set before the indicator is linked, so the pager already has its pages
        // when the indicator attaches.
        mIndicator.setViewPager(mMViewPager);
        setTabPagerIndicator();
        // With a limit of 2 and only two pages, neither fragment is torn down when the user
        // switches tabs.
        mMViewPager.setOffscreenPageLimit(2);  //设置缓存页数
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

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addTaskList(List<TaskBean> taskBeanList) {

    }

    @Override
    public void getError(String errorString) {

    }

    /**
     * Sets the indicator's look: equal-weight tabs, one accent colour for the line and the
     * selected text, a grey for the other text, and a 14-unit text size converted to pixels.
     */
    private void setTabPagerIndicator() {
        mIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mIndicator.setDividerColor(android.R.color.transparent);
        mIndicator.setIndicatorColor(Color.parseColor("#027ffe"));
        mIndicator.setTextColorSelected(Color.parseColor("#027ffe"));
        mIndicator.setTextColor(Color.parseColor("#999999"));
        mIndicator.setTextSize(sp2px(getApplicationContext(), 14f));
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds to the
     * nearest pixel for positive input; for example, 14 at density 2.75 gives 38.5 + 0.5 = 39.0,
     * so 39.
     */
    public static int sp2px(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (sp * fontScale + 0.5f);

    }
}
