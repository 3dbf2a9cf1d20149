/*
 * Shows whether a video activity was completed and offers to repeat it or leave. initData reads
 * the launch extras, sets up the title bar and the loading layout, then asks the presenter for the
 * result. The presenter answers through getVideoResultDone or showError, which switch the loading
 * layout to content, empty or error. The repeat button opens either a web screen or the video
 * screen, carrying the extras over, and both buttons close this screen.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyVideoResultComponent;
import com.ixlavia.study.mvp.contract.StudyVideoResultContract;
import com.ixlavia.study.mvp.model.bean.StudyActBody;
import com.ixlavia.study.mvp.model.bean.StudyVideoResultBean;
import com.ixlavia.study.mvp.presenter.StudyVideoResultPresenter;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * 视频结果
 */
public class StudyVideoResultActivity extends BaseActivity<StudyVideoResultPresenter> implements StudyVideoResultContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.doneIcon)
    StudyIconTextView doneIcon;
    @BindView(R2.id.doneText)
    TextView doneText;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.doaginBtn)
    Button doaginBtn;
    @BindView(R2.id.continueBtn)
    Button continueBtn;

    /**
     * Launch extras are kept in fields so the repeat button can pass them on to the next screen.
     */
    private String actId;
    private String taskId;
    private String actType;
    private int openType;
    private String titleStr;
    private StudyActBody actBody;
    private String progress;

    private String videoType;

    /**
     * Injection has to run before mPresenter is used; getMData skips the request while mPresenter
     * is null.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyVideoResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_video_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras every field stays null or 0, yet the request is still sent with null ids.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            actType = getIntent().getExtras().getString("ActType");
            openType = getIntent().getExtras().getInt("OpenType");
            titleStr = getIntent().getExtras().getString("Title");
            progress = getIntent().getExtras().getString("Progress");
            actBody = getIntent().getExtras().getParcelable("ActBody");
            videoType = getIntent().getExtras().getString("VideoType");
        }
        initMView();
        getMData();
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

    @OnClick({R2.id.doaginBtn, R2.id.continueBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.doaginBtn) {//再做一次
            // Only the exact value "3" opens the web screen with the parcelled body; null or any
            // other value takes the video path.
            if ("3".equals(videoType)) {
                StudyWebActivity.startActivity(this, actBody);
            } else {
                Intent intent = new Intent(this, StudyVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ActId", actId);
                // The activity type is a fixed value here and is not taken from the received
                // actType.
                bundle.putString("ActType", "BACT004");
                bundle.putString("TaskId", taskId);
                bundle.putInt("OpenType", openType);
                bundle.putString("Title", titleStr);
                // DoAgain is true only for progress "Y"; null or any other value gives false.
                if ("Y".equals(progress)) {
                    bundle.putBoolean("DoAgain", true);
                } else {
                    bundle.putBoolean("DoAgain", false);
                }
                bundle.putString("Progress", progress);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // Runs on both paths, so this screen leaves the back stack once the next one has been
            // started.
            finish();
        } else if (view.getId() == R.id.continueBtn) {//继续学习
            finish();
        }
    }

    @Override
    public void getVideoResultDone(@Nullable StudyVideoResultBean resultBean) {
        // A null bean counts as no data and shows the empty view.
        if (resultBean != null) {
            if ("Y".equals(resultBean.getIsSuccess())) {
                doneIcon.setText("G");
                doneIcon.setTextColor(Color.parseColor("#4796ef"));
                doneText.setText("已完成");
                doneText.setTextColor(Color.parseColor("#4796ef"));
            } else if ("N".equals(resultBean.getIsSuccess())) {
                doneIcon.setText("A");
                doneIcon.setTextColor(Color.parseColor("#ff7043"));
                doneText.setText("未完成");
                doneText.setTextColor(Color.parseColor("#ff7043"));
            }
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * 初始化界面
     */
    private void initMView() {
        titleBar.getCenterTextView().setText("结果");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the spinner again and repeats the same request with the same ids.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading.showLoading();
                getMData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getMData() {
        if (mPresenter != null) {
            // Sends actId and actType; the answer comes back later through getVideoResultDone or
            // showError.
            mPresenter.loadVideoResult(actId, actType);
        }
    }

}
