/*
 * Edits an existing case-analysis reply. initData reads the reply's ids and texts from the intent
 * extras and fills the two edit fields; the submit branch of the title bar checks that both fields
 * have text and asks the presenter to update the reply. The presenter's success callback
 * updateReplyDone shows a message, sets result 101 and closes the screen, while showLoading and
 * hideLoading map to the base class's loading dialog.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyUpdateMyReplyComponent;
import com.ixlavia.study.mvp.contract.StudyUpdateMyReplyContract;
import com.ixlavia.study.mvp.presenter.StudyUpdateMyReplyPresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @描述 修改我的案例分析答复
 **/
public class StudyUpdateMyReplyActivity extends BaseActivity<StudyUpdateMyReplyPresenter> implements StudyUpdateMyReplyContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.replyTitle)
    EditText replyTitle;
    @BindView(R2.id.replyContent)
    EditText replyContent;
    /**
     * These ids stay null when the intent has no extras and are still passed to the presenter as
     * they are.
     */
    private String actId;
    private String actType;
    private String taskId;
    private String replyId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyUpdateMyReplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.study_activity_update_my_reply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The reply being edited comes from StudyCaseMyAnalyseFragment's row.
        if (getIntent().getExtras() != null) {
            // The extras use the keys ActId, ActType, TaskId, ReplyId, ReplyTitle and
            // ReplyContent.
            actId = getIntent().getExtras().getString("ActId");
            actType = getIntent().getExtras().getString("ActType");
            taskId = getIntent().getExtras().getString("TaskId");
            replyId = getIntent().getExtras().getString("ReplyId");
            // The edit fields start with the current title and content, so the user edits rather
            // than retypes.
            replyTitle.setText(getIntent().getExtras().getString("ReplyTitle"));
            replyContent.setText(getIntent().getExtras().getString("ReplyContent"));
        }
        titleBar.getCenterTextView().setText("修改案例分析");
        titleBar.getRightTextView().setText("提交");
        // Action 2 closes the screen and action 3 submits; other actions are ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    // The length check does not trim, so a field holding only spaces passes: a
                    // title of a single space is sent as is.
                    if (replyTitle.getText().toString().length() != 0 && replyContent.getText().toString().length() != 0) {
                        // With no presenter injected the click does nothing.
                        if (mPresenter != null) {
                            // Argument order is actId, taskId, actType, replyId, then title and
                            // content, which differs from the field order.
                            mPresenter.updateAnalysis(actId, taskId, actType, replyId,
                                    replyTitle.getText().toString(), replyContent.getText().toString());
                        }
                    } else {
                        disPlayGeneralMsg("请填写题目和内容");
                    }
                }
            }
        });
    }

    /**
     * Intents passed here are ignored.
     */
    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void showLoading() {
        // Maps the view's loading state onto the base class's loading dialog.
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
        finish();
    }

    /**
     * Result 101 makes StudyCaseMyAnalyseFragment reload its list.
     */
    @Override
    public void updateReplyDone() {
        disPlayGeneralMsg("修改成功");
        // The result is set before finish so the caller receives it.
        setResult(101);
        finish();
    }
}
