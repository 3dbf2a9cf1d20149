/*
 * Shows a course as tabs, one per period, each backed by a StudyCourseItemFragment that receives
 * the period's id and flag. initData sets up the LoadingLayout and asks the presenter for periods,
 * and also for the certificate layer config when StudyConstants.StudyFlag is set. The presenter
 * answers through the contract callbacks. coursePeriodDone turns the periods into channel beans,
 * titles and child fragments, and an empty result shows a dialog that finishes the activity. On
 * each resume the study situation is fetched; full progress syncs the status and may show a share
 * dialog once per course id, depending on the layer config.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudyCourseComponent;
import com.ixlavia.study.mvp.contract.StudyCourseContract;
import com.ixlavia.study.mvp.model.bean.StudyChannelBean;
import com.ixlavia.study.mvp.model.bean.StudyConfigLayerBean;
import com.ixlavia.study.mvp.model.bean.StudyCoursePeriodBean;
import com.ixlavia.study.mvp.model.bean.StudySituationBean;
import com.ixlavia.study.mvp.presenter.StudyCoursePresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseTabAdapter;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.ixlavia.study.widget.StudyShareTaskDialog;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudyCourseFragment extends BaseFragment<StudyCoursePresenter> implements StudyCourseContract.View {

    private View mView;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    private String[] mTitles;
    /**
     * Filled in coursePeriodDone; titles and child fragments are built from it in the same order,
     * so tab i maps to channel i.
     */
    private List<StudyChannelBean> mChannelList = new ArrayList<StudyChannelBean>();
    /**
     * Rebuilt in initFragment and handed to the tab adapter together with mTitles, one entry per
     * channel in each.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Builds the Dagger component from the app component and this view, then injects mPresenter
     * through it.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudyCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reuses the cached view after detaching it from its old parent instead of inflating
        // again.
        if (mView != null) {
            final ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = layoutInflater.inflate(R.layout.study_fragment_course, viewGroup, false);
        return mView;
    }

    @Override
    public void initData(Bundle bundle) {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry switches back to the loading state and repeats the same requests as the first
        // load.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        getData();
    }

    @Override
    public void showMessage(String s) {
        disPlayGeneralMsg(s);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Defaults to true, so the share dialog can appear when the layer config has not arrived or
     * came back null; only a config whose code is not "1" turns it off.
     */
    private boolean isShowFlag = true;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so full progress is checked each time the
        // user returns to this screen.
        if (StudyConstants.StudyFlag && mPresenter != null) {
            mPresenter.getSituation();
        }
    }

    @Override
    public void appConfigLayerDone(StudyConfigLayerBean bean) {
        if (bean != null) {
            //code: "1" 显示，其他不显示
            if ("1".equals(bean.getCode())) {
                isShowFlag = true;
            } else {
                isShowFlag = false;
            }
        }
    }

    @Override
    public void getSituationDone(StudySituationBean bean) {
        // Progress is compared as the exact string "100", so a value such as "100.0" does not
        // count.
        if (bean != null && bean.getMY_PROGRESS().equals("100")) {
            //同步学习情况
            if (mPresenter != null) {
                // Reports progress "100" for StudyConstants.chooseId with the current date
                // formatted by the yyyy-MM-dd pattern.
                mPresenter.syncStudyStatus(StudyConstants.chooseId, "100", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)));
            }

            if (isShowFlag) {

                //用户没弹过
                if (!SPUtils.getInstance().getBoolean(StudyConstants.courseId, false)) {
                    SPUtils.getInstance().put(StudyConstants.courseId, true);
                    StudyShareTaskDialog studyShareTaskDialog = new StudyShareTaskDialog(mContext, StudyConstants.userName, StudyConstants.courseName);
                    studyShareTaskDialog.setCanceledOnTouchOutside(false);
                    studyShareTaskDialog.show();
                }
            }
        }
    }

    @Override
    public void coursePeriodDone(List<StudyCoursePeriodBean> beanList) {
        // A null list and an empty list both take the dialog branch.
        if (beanList != null && beanList.size() > 0) {
            // Each period becomes a channel bean with its id, name and flag copied over; three
            // periods give three tabs.
            for (int i = 0; i < beanList.size(); i++) {
                StudyChannelBean mBean = new StudyChannelBean();
                mBean.setId(beanList.get(i).getPERIOD_ID());
                mBean.setName(beanList.get(i).getPERIOD_NAME());
                mBean.setFlg(beanList.get(i).getPERIOD_FLG());
                mChannelList.add(mBean);
            }
            initTabColumn();
            initFragment();
        } else {
            //弹窗
            final NormalDialog dialog = new NormalDialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("暂无学习内容，请联系班主任")
                    .btnNum(1)
                    .btnText("返回").show();
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // Finishing closes the screen; the dialog does not block, so showEmpty
                            // below runs as soon as the dialog is shown.
                            getLifecycleActivity().finish();
                        }
                    });
            loading.showEmpty();
        }

    }

    @Override
    public void showError() {
        // The error layout's retry button runs the listener set in initData, which calls getData.
        loading.showError();
    }


    private void getData() {
        if (mPresenter != null) {
            mPresenter.getCoursePeriod();
            // The certificate layer request is made only when StudyFlag is set; otherwise
            // isShowFlag keeps its default.
            if (StudyConstants.StudyFlag) {
                //开启结业证
                mPresenter.appConfigLayer("LAYER_TYPE_CERTI");
            }

        }
    }

    private void initTabColumn() {
        // mTitles gets one label per channel, in list order, for the tab indicator.
        int count = mChannelList.size();
        mTitles = new String[count];
        for (int i = 0; i < count; i++) {
            mTitles[i] = mChannelList.get(i).getName();
        }

    }

    private void initFragment() {
        // Clearing first keeps the fragment list from growing if the tabs are built again.
        mFragments.clear();

        int count = mChannelList.size();
        for (int i = 0; i < count; i++) {
            Bundle data = new Bundle();
            // Each child fragment gets its period id and flag under the keys "PeriodId" and "Flg".
            data.putString("PeriodId", mChannelList.get(i).getId());
            data.putString("Flg", mChannelList.get(i).getFlg());
            StudyCourseItemFragment fragment = StudyCourseItemFragment.newInstance();
            fragment.setArguments(data);
            mFragments.add(fragment);
        }
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        StudyCourseTabAdapter mAdapter = new StudyCourseTabAdapter(getChildFragmentManager(), mFragments, mTitles);
        //viewpager加载adapter
        mViewPager.setAdapter(mAdapter);
        indicator.setViewPager(mViewPager);
        //设置tab样式
        setTabPagerIndicator();

        //ViewPager保持所有fragment在内存中
        mViewPager.setOffscreenPageLimit(count);
        // The content replaces the loading state only after the pager and indicator are set up.
        loading.showContent();
    }


    private void setTabPagerIndicator() {
        // Tab styling is delegated to a helper that works on the bound indicator.
        StudyTabPagerIndicatorTool tool = new StudyTabPagerIndicatorTool();
        tool.setTabPagerIndicator(getContext(), indicator);
    }
}
