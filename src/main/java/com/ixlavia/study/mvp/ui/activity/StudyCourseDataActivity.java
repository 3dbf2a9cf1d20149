/*
 * Loads the course materials for StudyConstants.courseId and shows one tab per item in a view
 * pager. courseDataDone must fill mTitles through initTabColumn before initFragment, because the
 * tab adapter is built from those titles. Each item's HTML goes to its own fragment under the
 * "strHtml" argument. An empty or null result shows the empty view, showError shows the error
 * view, and retry repeats the same request.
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
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudyCourseDataComponent;
import com.ixlavia.study.mvp.contract.StudyCourseDataContract;
import com.ixlavia.study.mvp.model.bean.StudyCourseDataBean;
import com.ixlavia.study.mvp.presenter.StudyCourseDataPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseTabAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyCourseDataItemFragment;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程资料
 */
public class StudyCourseDataActivity extends BaseActivity<StudyCourseDataPresenter> implements StudyCourseDataContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Emptied at the start of each build so a retry that succeeds does not add pages twice.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles in the same order as the fragments; set by initTabColumn and read when the tab
     * adapter is created.
     */
    private String[] mTitles;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyCourseDataComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_course_data;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("课程资料");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2: {
                        // 左侧按钮，相当于点击返回键
                        finish();
                    }
                    break;
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the progress view and repeats the request; the result callback then switches
        // the layout.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading.showLoading();
                getData();
            }
        });

        // Initial offscreen limit; initFragment later raises it to the number of tabs.
        mViewPager.setOffscreenPageLimit(2);

        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Titles are built before fragments because initFragment passes mTitles to the tab adapter.
     */
    @Override
    public void courseDataDone(List<StudyCourseDataBean> dataSubBeanList) {
        if (dataSubBeanList != null && dataSubBeanList.size() > 0) {
            initTabColumn(dataSubBeanList);
            initFragment(dataSubBeanList);
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * The course id comes from the shared constant, not from the intent.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getCourseData(StudyConstants.courseId);
        }
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Creates one fragment per item carrying its HTML, attaches the adapter and indicator, then
     * styles the indicator and shows the content. Fragment i matches title i.
     */
    private void initFragment(List<StudyCourseDataBean> dataSubBeanList) {
        mFragments.clear();
        StudyCourseDataItemFragment mItemFragment;
        int tabSize = dataSubBeanList.size();
        for (int i = 0; i < tabSize; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("strHtml", dataSubBeanList.get(i).getRECORD_HTML());

            mItemFragment = new StudyCourseDataItemFragment();
            mItemFragment.setArguments(bundle);
            mFragments.add(mItemFragment);
        }

        // The adapter receives the fragment list and the titles filled earlier by initTabColumn.
        StudyCourseTabAdapter mTabAdapter = new StudyCourseTabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mTabAdapter);
        indicator.setViewPager(mViewPager);
        setTabPagerIndicator();

        // Keeps every page alive; with 4 items the limit becomes 4, so switching tabs does not
        // rebuild a page.
        mViewPager.setOffscreenPageLimit(tabSize);
        loading.showContent();
    }

    /**
     * 设置tab指示器
     */
    private void setTabPagerIndicator() {
        StudyTabPagerIndicatorTool mTool = new StudyTabPagerIndicatorTool();
        mTool.setTabPagerIndicator(this, indicator);
    }

    /**
     * 初始化tab栏
     */
    private void initTabColumn(List<StudyCourseDataBean> dataSubBeanList) {
        // Each tab title is the item's RECORD_NAME, so item 0's name becomes the first tab.
        int tabSize = dataSubBeanList.size();
        mTitles = new String[tabSize];
        for (int i = 0; i < tabSize; i++) {
            mTitles[i] = dataSubBeanList.get(i).getRECORD_NAME();
        }
    }
}
