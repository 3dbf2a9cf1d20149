/*
 * Shows the practice explanation screen and passes its launch data on when the user starts.
 * initData reads the practice bean, the integrated list and the activity, task, type, open-type,
 * title and progress values from the intent extras into fields. onViewClicked packs the same
 * values under the same keys into a new intent for StudyPracticeDoActivity, starts it through
 * ArmsUtils and finishes this screen. The view contract's loading, message and launch callbacks do
 * nothing here, and killMyself just finishes.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyPracticeExplainComponent;
import com.ixlavia.study.mvp.contract.StudyPracticeExplainContract;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeBean;
import com.ixlavia.study.mvp.presenter.StudyPracticeExplainPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class StudyPracticeExplainActivity extends BaseActivity<StudyPracticeExplainPresenter> implements StudyPracticeExplainContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.startBtn)
    Button startBtn;

    /**
     * Filled from the intent in initData and only forwarded unchanged; it is null if the extras or
     * the key are missing.
     */
    private StudyPracticeBean practiceBean;

    private ArrayList<StudyIntegratedBean> myIntegratedList;

    private String actId;
    private String taskId;
    private String actType;
    /**
     * Stays 0 when the extras lack OpenType, since Bundle.getInt defaults to 0.
     */
    private int openType;
    private String title;
    private String progress;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with the app component and this view, then injects the presenter
        // into this activity.
        DaggerStudyPracticeExplainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_practice_explain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled; other title bar actions are ignored.
                switch (action) {
                    case 2://finish
                        finish();
                        break;
                }
            }
        });

        // Without extras every field keeps its default, so the start button forwards nulls and an
        // OpenType of 0.
        if (getIntent().getExtras() != null) {
            practiceBean = getIntent().getExtras().getParcelable("StudyPracticeBean");
            myIntegratedList = getIntent().getExtras().getParcelableArrayList("IntegratedList");

            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            actType = getIntent().getExtras().getString("ActType");
            openType = getIntent().getExtras().getInt("OpenType");
            title = getIntent().getExtras().getString("Title");
            progress = getIntent().getExtras().getString("Progress");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Launch requests from the presenter are ignored; navigation happens only in onViewClicked.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick(R2.id.startBtn)
    public void onViewClicked() {
        Intent intent = new Intent(this, StudyPracticeDoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("StudyPracticeBean", practiceBean);
        bundle.putParcelableArrayList("IntegratedList", myIntegratedList);

        bundle.putString("ActId", actId);
        bundle.putString("TaskId", taskId);
        bundle.putString("ActType", actType);
        bundle.putInt("OpenType", openType);
        bundle.putString("Title", title);
        bundle.putString("Progress", progress);

        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
        // Finishing after starting the practice removes this screen, so it is not left behind the
        // practice screen.
        finish();
    }
}
