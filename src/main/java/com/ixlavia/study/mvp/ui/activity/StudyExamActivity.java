/*
 * Routes an exam task to the right screen and has no layout of its own. initData reads the task
 * ids from the intent and asks the presenter for the exam info, passing "Y" when a DoAgain extra
 * is present. getExamDone then packs the exam data and ids into a bundle and opens either the
 * explanation screen or the result screen, depending on returnApp. It finishes itself afterwards.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.di.component.DaggerStudyExamComponent;
import com.ixlavia.study.mvp.contract.StudyExamContract;
import com.ixlavia.study.mvp.model.bean.StudyExamBean;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.presenter.StudyExamPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

/**
 * 考试
 */

public class StudyExamActivity extends BaseActivity<StudyExamPresenter> implements StudyExamContract.View {
    private String actId;
    private String taskId;
    private String progress;//任务完成状态
    private String doAgain;//是否再做一次
    private int openType;//作业类型

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns 0 instead of a layout id, because this activity only forwards to another screen.
        return 0;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyExamComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras nothing is requested, so no callback arrives and the activity stays open.
        if (this.getIntent().getExtras() != null) {
            actId = this.getIntent().getExtras().getString("ActId");
            taskId = this.getIntent().getExtras().getString("TaskId");
            openType =  this.getIntent().getExtras().getInt("OpenType");
            progress = this.getIntent().getExtras().getString("Progress");
            doAgain = this.getIntent().getExtras().getString("DoAgain");
            // Any non-empty DoAgain string sends "Y" as a retake. Null or an empty string sends
            // null.
            if (TextUtils.isEmpty(doAgain)) {
                getData(null);
            } else {
                getData("Y");
            }
        }
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getExamDone(StudyExamBean hwDto, ArrayList<StudyIntegratedBean> studyIntegrateList) {
        // If returnApp is null or empty, nothing happens: there is no navigation and the activity
        // does not finish.
        if (!TextUtils.isEmpty(hwDto.getReturnApp())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("StudyExamBean", hwDto);
            bundle.putParcelableArrayList("IntegratedList", studyIntegrateList);
            // getWorkList() is dereferenced directly here, so it must be non-null whenever
            // returnApp is set.
            bundle.putParcelable("workList",hwDto.getWorkList().getMap());
            bundle.putString("ActId", actId);
            bundle.putString("TaskId", taskId);
            bundle.putInt("OpenType", openType);
            bundle.putString("Progress", progress);

            // isDoAgain mirrors the request: it is true exactly when getData was called with "Y".
            if (TextUtils.isEmpty(doAgain)) {
                bundle.putBoolean("isDoAgain", false);
            } else {
                bundle.putBoolean("isDoAgain", true);
            }

            // "doWork" opens the explanation screen and "workResult" opens the result screen. Any
            // other non-empty value opens nothing, but the activity still finishes.
            if (hwDto.getReturnApp().equals("doWork")) {
                Intent intent = new Intent(this, StudyExamExplainActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            } else if (hwDto.getReturnApp().equals("workResult")) {
                Intent intent = new Intent(this, StudyExamResultActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            finish();
        }
    }

    /**
     * The parameter shadows the doAgain field; it is the flag actually sent, either null or "Y".
     * No request is made while mPresenter is null.
     */
    private void getData(String doAgain) {
        if (mPresenter != null) {
            mPresenter.getExamInfo(actId, taskId, doAgain);
        }
    }
}
