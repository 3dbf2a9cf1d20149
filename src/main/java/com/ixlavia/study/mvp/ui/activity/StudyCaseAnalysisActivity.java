/*
 * Shows a case-analysis screen. It asks the presenter for a case by task id, activity id and type,
 * then shows the case's title, HTML content, HTML questions and requirement, with three tabbed
 * fragments below. initData reads the intent extras first, because initMView (for the title and
 * fragment arguments) and getMData (for the request) both use them. caseAnalysisDone and showError
 * switch the LoadingLayout between content, empty and error, and retry runs the same request
 * again. Each time content is shown, DailyLearnUtils.goDaily is called ten seconds later.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyCaseAnalysisComponent;
import com.ixlavia.study.mvp.contract.StudyCaseAnalysisContract;
import com.ixlavia.study.mvp.model.bean.StudyCaseAnalyseBean;
import com.ixlavia.study.mvp.model.bean.StudyCaseBean;
import com.ixlavia.study.mvp.presenter.StudyCaseAnalysisPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyCaseAnalysisTabAdapter;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseEssenceFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseMyAnalyseFragment;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseStudentFragment;
import com.ixlavia.study.utils.DailyLearnUtils;
import com.ixlavia.study.utils.StudyTabPagerIndicatorTool;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description：案例分析
 */
public class StudyCaseAnalysisActivity extends BaseActivity<StudyCaseAnalysisPresenter> implements StudyCaseAnalysisContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.caseTitle)
    TextView caseTitle;
    @BindView(R2.id.caseContent)
    TextView caseContent;
    @BindView(R2.id.caseQuestionTitle)
    TextView caseQuestionTitle;
    @BindView(R2.id.caseQuestionContent)
    TextView caseQuestionContent;
    @BindView(R2.id.commentReq)
    TextView commentReq;
    @BindView(R2.id.indicator)
    TabPageIndicator indicator;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    /**
     * These five values are filled from the launch extras only. If no extras were passed they stay
     * null, or 0 for openType, and are passed on unchanged to the request and the fragments.
     */
    private String actId;
    private String actType;
    private int openType;
    private String taskId;
    private String titile;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyCaseAnalysisComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_case_analysis;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When extras exist but a key is missing, the string reads give null and
        // getInt("OpenType") gives 0.
        if (getIntent().getExtras()!=null){
            actId = getIntent().getExtras().getString("ActId");
            actType = getIntent().getExtras().getString("ActType");
            taskId = getIntent().getExtras().getString("TaskId");
            openType = getIntent().getExtras().getInt("OpenType");
            titile = getIntent().getExtras().getString("Title");
        }
        initMView();
        getMData();
    }

    /**
     * 是否使用 {@link androidx.fragment.app.Fragment}
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayFailMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void caseAnalysisDone(StudyCaseAnalyseBean data) {
        // A null response shows the empty state. A non-null response goes to initMData, which also
        // shows empty when getMap returns null.
        if (data != null) {
            initMData(data.getMap());
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    private void initMView() {
        titleBar.getCenterTextView().setText(titile);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧按钮
                if (action== 2){
                    finish();
                }
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout goes back to its loading state before the same ids are requested
                // again.
                loading.showLoading();
                getMData();
            }
        });

        // The fragment order from initFragment fixes the tabs: StudyCaseMyAnalyseFragment is
        // position 0, StudyCaseEssenceFragment is 1 and StudyCaseStudentFragment is 2.
        StudyCaseAnalysisTabAdapter tabAdapter = new StudyCaseAnalysisTabAdapter(getSupportFragmentManager(), initFragment());
        viewpager.setAdapter(tabAdapter);
        //ViewPager绑定指示器
        indicator.setViewPager(viewpager);
        // The adapter is set first, so the indicator is bound to a pager that already has its
        // three pages. The styling tool is then applied to the bound indicator.
        new StudyTabPagerIndicatorTool().setTabPagerIndicator(this, indicator);
    }

    private void getMData() {
        // Nothing is requested if no presenter was injected. In this class, the outcome is handled
        // by caseAnalysisDone or showError.
        if (mPresenter!=null){
            mPresenter.getCaseAnalysis(taskId,actId,actType);
        }
    }


    /**
     * Each fragment gets its own Bundle with the same ActId, ActType and TaskId, and only
     * StudyCaseMyAnalyseFragment also gets OpenType. It is called once from initMView, so the
     * fragments carry whatever values initData read.
     */
    public List<Fragment> initFragment() {
        List<Fragment> list = new ArrayList<>();
        StudyCaseMyAnalyseFragment mScaf = new StudyCaseMyAnalyseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ActId",actId);
        bundle.putString("ActType",actType);
        bundle.putString("TaskId",taskId);
        bundle.putInt("OpenType",openType);
        mScaf.setArguments(bundle);
        StudyCaseEssenceFragment mScef = new StudyCaseEssenceFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("ActId",actId);
        bundle1.putString("ActType",actType);
        bundle1.putString("TaskId",taskId);
        mScef.setArguments(bundle1);
        StudyCaseStudentFragment mScsf = new StudyCaseStudentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("ActId",actId);
        bundle2.putString("ActType",actType);
        bundle2.putString("TaskId",taskId);
        mScsf.setArguments(bundle2);

        list.add(mScaf);
        list.add(mScef);
        list.add(mScsf);
        return list;
    }

    private void initMData(StudyCaseBean data) {
        if (data != null) {
            loading.showContent();
            caseQuestionTitle.setText("结合以上案例谈谈您对以下问题的看法：");
            // Each part is written only when it is present, so a missing part keeps what the
            // layout already shows. Case content and questions are parsed as HTML by RichText, and
            // the title is set as plain text.
            if (data.getCASE_TITLE()!=null){
                caseTitle.setText(data.getCASE_TITLE());
            }
            if (data.getCASE_CONTENT()!=null){
                RichText.fromHtml(data.getCASE_CONTENT()).into(caseContent);
            }
            if (data.getCASE_QA()!=null){
                RichText.fromHtml(data.getCASE_QA()).into(caseQuestionContent);
            }
            if (data.getACT_REQUIRE_MESSAGE()!=null){
                // The requirement text is shown after a fixed label prefix.
                commentReq.setText("要求："+data.getACT_REQUIRE_MESSAGE());
            }
            // The background work returns null and does nothing. The task only delays goDaily by
            // ten seconds, and it runs from onSuccess. It is scheduled on every successful load,
            // including a load after retry.
            ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    return null;
                }

                @Override
                public void onSuccess(String result) {
                    DailyLearnUtils.goDaily();
                }
            },10, TimeUnit.SECONDS);
        }else {
            loading.showEmpty();
        }
    }
}
