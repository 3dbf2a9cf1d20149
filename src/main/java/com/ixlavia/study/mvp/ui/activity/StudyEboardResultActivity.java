/*
 * Shows whether an e-board task was completed and offers to redo it or leave. initData reads the
 * task ids from the intent extras, sets up the title bar and loading layout, then asks the
 * presenter for the result, which comes back through getEboardResultDone or showError. A
 * successful result sets progress to "Y", and the redo button forwards that so the next e-board
 * screen opens with DoAgain true. Tapping retry in the error state repeats the same request.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyEboardResultComponent;
import com.ixlavia.study.mvp.contract.StudyEboardResultContract;
import com.ixlavia.study.mvp.model.bean.StudyEboardResultBean;
import com.ixlavia.study.mvp.presenter.StudyEboardResultPresenter;
import com.ixlavia.study.widget.StudyIconTextView;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

/**
 * 电子板块结果页面
 */

public class StudyEboardResultActivity extends BaseActivity<StudyEboardResultPresenter> implements StudyEboardResultContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.doneIcon)
    StudyIconTextView doneIcon;
    @BindView(R2.id.doneText)
    TextView doneText;
    @BindView(R2.id.doaginBtn)
    Button doaginBtn;
    @BindView(R2.id.continueBtn)
    Button continueBtn;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * These are copied from the launching intent. If it carried no extras they all stay null, and
     * the request is still sent with null ids.
     */
    private String actId, actType, taskId, titleStr,progress;
    /**
     * This is 0 when the key is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private int openType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyEboardResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle bundle) {
        return R.layout.study_activity_eboard_result;
    }

    @Override
    public void initData(Bundle bundle) {
        if (this.getIntent().getExtras() != null) {
            actId = this.getIntent().getExtras().getString("ActId");
            taskId = this.getIntent().getExtras().getString("TaskId");
            actType = this.getIntent().getExtras().getString("ActType");
            openType =  this.getIntent().getExtras().getInt("OpenType");
            titleStr = this.getIntent().getExtras().getString("Title");
            progress = this.getIntent().getExtras().getString("Progress");
        }
        // The title bar and loading layout are configured before the request, so the retry
        // listener and texts are in place whichever callback answers.
        initMView();
        getMData();
    }

    /**
     * showLoading and hideLoading do nothing here; the loading layout is switched directly in the
     * retry listener and the result callbacks.
     */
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R2.id.doaginBtn, R2.id.continueBtn})
    public void onViewClicked(View view) {
        // Redo relaunches the e-board screen with the same ids, but the activity type is fixed to
        // "BACT014" whatever actType was received. It then closes this screen.
        if (view.getId() == R.id.doaginBtn) {
            Intent intent = new Intent(this, StudyEboardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ActId", actId);
            bundle.putString("ActType", "BACT014");
            bundle.putString("TaskId", taskId);
            bundle.putInt("OpenType", openType);
            bundle.putString("Title", titleStr);
            bundle.putString("Progress", progress);
            // Only an exact "Y" gives DoAgain true; null or any other value gives false. For
            // example, after a successful result set progress to "Y", the relaunch carries DoAgain
            // true.
            if ("Y".equals(progress)){
                bundle.putBoolean("DoAgain",true);
            }else{
                bundle.putBoolean("DoAgain",false);
            }

            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.continueBtn) {
            // Continue only closes this screen and returns to whatever started it.
            finish();
        }
    }

    /* ********************************************************************************** *
     *                              Method：事件回调                                       *
     * ********************************************************************************** */
    @Override
    public void getEboardResultDone(StudyEboardResultBean bean) {
        // A null bean puts the loading layout into its empty state instead of showing content.
        if (bean != null) {
            // isSuccess "Y" shows glyph "G" and "已完成" in #4796ef and marks progress "Y". "N" shows
            // glyph "A" and "未完成" in #ff7043. Any other value, including null, leaves the icon and
            // text as laid out but still shows the content.
            if ("Y".equals(bean.getIsSuccess())) {
                progress = "Y";
                doneIcon.setText("G");
                doneIcon.setTextColor(Color.parseColor("#4796ef"));
                doneText.setText("已完成");
                doneText.setTextColor(Color.parseColor("#4796ef"));
            } else if ("N".equals(bean.getIsSuccess())) {
                doneIcon.setText("A");
                doneIcon.setTextColor(Color.parseColor("#ff7043"));
                doneText.setText("未完成");
                doneText.setTextColor(Color.parseColor("#ff7043"));
            }
            loading.showContent();
        }else{
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    private void initMView() {
        titleBar.getCenterTextView().setText("结果");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 from the title bar closes the screen; every other action is
                // ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches back to the loading state before repeating the request, so the
                // next result or error callback replaces it.
                loading.showLoading();
                getMData();
            }
        });

    }

    private void getMData() {
        // If injection left mPresenter null, no request is sent and the loading layout stays in
        // whatever state it was in.
        if (mPresenter != null) {
            mPresenter.getBoardResult(actId, actType);
        }
    }
}
