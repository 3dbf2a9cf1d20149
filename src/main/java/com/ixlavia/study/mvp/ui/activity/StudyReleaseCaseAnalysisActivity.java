/*
 * Lets the user write a case analysis with a title and body and publish it. initData sets the
 * title bar texts and a listener; action 3 runs verifyData and, if both fields have text,
 * releaseData reads the intent extras and hands them with the text to the presenter. The presenter
 * reports through releaseSuccess, which shows a message, sets result code 100, posts events chosen
 * by openType and closes the screen, or through releaseFail, which only shows a message and keeps
 * the form for another try.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyReleaseCaseAnalysisComponent;
import com.ixlavia.study.mvp.contract.StudyReleaseCaseAnalysisContract;
import com.ixlavia.study.mvp.presenter.StudyReleaseCaseAnalysisPresenter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

/**
 * @描述 发布案例分析
 **/
public class StudyReleaseCaseAnalysisActivity extends BaseActivity<StudyReleaseCaseAnalysisPresenter> implements StudyReleaseCaseAnalysisContract.View{

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.replyTitle)
    EditText replyTitle;
    @BindView(R2.id.replyContent)
    EditText replyContent;

    /**
     * Set only in releaseData, so it stays 0 until the first publish attempt and is read later by
     * releaseSuccess.
     */
    private int openType;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyReleaseCaseAnalysisComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_release_case_analysis;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMView();
    }


    @Override
    public void launchActivity(Intent intent) {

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
    public void killMyself() {
        this.finish();
    }

    /**
     * The result code is set before finish so the calling screen receives 100; the events follow
     * the openType stored by releaseData.
     */
    @Override
    public void releaseSuccess() {
        disPlayGeneralMsg("发布成功");
        setResult(100);

        if (1 == openType){
            //每日一学完成事件，主界面更新进度
            EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
            EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
        }else if (2 == openType){
            //从视频任务进入，发布完成通知事件
            EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
        }
        finish();
    }

    @Override
    public void releaseFail() {
        disPlayGeneralMsg("发布失败，请稍后再试");
    }

    private void initMView(){
        titleBar.getCenterTextView().setText("发布案例分析");
        titleBar.getRightTextView().setText("发布");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener(){

            @Override
            public void onClicked(View v, int action, String extra) {
                //左侧返回，右侧发布
                if (action == 2) {
                    StudyReleaseCaseAnalysisActivity.this.finish();
                } else if (action == 3) {
                    // Action 3 publishes only after validation; a failed check only shows a
                    // message and sends nothing.
                    if (verifyData()){
                        releaseData();
                    }else{
                        disPlayGeneralMsg("请填写题目和内容");
                    }
                }
            }
        });
    }

    /**
     * Checks length without trimming, so a title of a single space with content "a" passes.
     */
    private boolean verifyData(){
        return replyTitle.getText().toString().length() != 0 && replyContent.getText().toString().length() != 0;
    }

    /**
     * Without intent extras nothing is sent and no message appears.
     */
    private void releaseData(){
        if (null != this.getIntent().getExtras()) {
            String actId = this.getIntent().getExtras().getString("ActId");
            String actType = this.getIntent().getExtras().getString("ActType");
            String taskId = this.getIntent().getExtras().getString("TaskId");
            this.openType = this.getIntent().getExtras().getInt("OpenType");
            if(null != mPresenter){
                // actId is passed as both the first and the fourth argument, and the text is read
                // from the fields at the moment of the click.
                mPresenter.releaseMyAnalyse(actId, taskId, actType, actId,
                        replyTitle.getText().toString(), replyContent.getText().toString());
            }
        }
    }
}
