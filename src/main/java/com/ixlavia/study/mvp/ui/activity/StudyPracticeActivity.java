/*
 * Loads a practice for one activity and moves on to the next screen. Intent extras are read into
 * fields, then the presenter is asked for the practice info, with "Y" as the redo flag when a
 * DoAgain extra is present. Its answer arrives in getPracticeDone, which packs the result and the
 * original extras into a bundle. That method opens either the explanation screen or the result
 * screen, depending on getReturnApp, and then finishes this activity.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.di.component.DaggerStudyPracticeComponent;
import com.ixlavia.study.mvp.contract.StudyPracticeContract;
import com.ixlavia.study.mvp.model.bean.StudyIntegratedBean;
import com.ixlavia.study.mvp.model.bean.StudyPracticeBean;
import com.ixlavia.study.mvp.presenter.StudyPracticePresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

/**
 * 练习
 */
public class StudyPracticeActivity extends BaseActivity<StudyPracticePresenter> implements StudyPracticeContract.View {
    private String actId;
    private String taskId;
    private String actType;
    private String progress;
    private String doAgain;
    private String title;
    /**
     * Read with getInt, so it is 0 when the key is missing; the string fields stay null in that
     * case.
     */
    private int openType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyPracticeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_practice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            actType = getIntent().getExtras().getString("ActType");
            openType = getIntent().getExtras().getInt("OpenType");
            title = getIntent().getExtras().getString("Title");
            progress = getIntent().getExtras().getString("Progress");
            doAgain = getIntent().getExtras().getString("DoAgain");
        }

        // Any non-empty DoAgain value sends "Y"; its actual content is never examined.
        if(TextUtils.isEmpty(doAgain)){
            getData(null);
        }else {
            getData("Y");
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
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void getPracticeDone(StudyPracticeBean uiData, ArrayList<StudyIntegratedBean> mList) {
        // An empty or null return value does nothing and leaves this activity open. Any other
        // value finishes it, but only "doTest" and "testComplete" also start a screen.
        if (!TextUtils.isEmpty(uiData.getReturnApp())) {
            Bundle bundle = new Bundle();
            // The bundle carries the presenter's result plus every extra this activity received
            // except DoAgain, so the next screen gets the same context.
            bundle.putParcelable("StudyPracticeBean", uiData);
            bundle.putParcelableArrayList("IntegratedList", mList);
            bundle.putString("ActId", actId);
            bundle.putString("TaskId", taskId);
            bundle.putString("ActType", actType);
            bundle.putInt("OpenType", openType);
            bundle.putString("Title", title);
            bundle.putString("Progress", progress);
            if (uiData.getReturnApp().equals("doTest")) {
                Intent intent = new Intent(StudyPracticeActivity.this, StudyPracticeExplainActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            } else if (uiData.getReturnApp().equals("testComplete")) {
                Intent intent = new Intent(StudyPracticeActivity.this, StudyPracticeResultActivity.class);
                intent.putExtras(bundle);
                ArmsUtils.startActivity(intent);
            }
            finish();
        }
    }

    private void getData(String isAgain){
        if (mPresenter != null){
            mPresenter.getPracticeInfo(actId,taskId,isAgain);
        }
    }


}
