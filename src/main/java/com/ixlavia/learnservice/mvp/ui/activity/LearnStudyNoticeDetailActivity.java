/*
 * Shows a single study notice. initData reads the message id and optional routing extras from the
 * launching intent, then initDatas asks the presenter for the notice, and addData renders its
 * title and HTML body. The same initDatas call also sends a read record, and the MessageSource
 * extra decides which id pair that record uses. A StudentID extra overwrites the module-wide
 * LearnServiceConstants.LEARN_STUDENT_ID before any request is made, so that static is state
 * shared with the rest of the module. The LoadingLayout carries the loading, error and retry
 * states, which is why showLoading and hideLoading do nothing here.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnStudyNoticeDetailComponent;
import com.ixlavia.learnservice.di.module.LearnStudyNoticeDetailModule;
import com.ixlavia.learnservice.mvp.contract.LearnStudyNoticeDetailContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;
import com.ixlavia.learnservice.mvp.presenter.LearnStudyNoticeDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import ezy.ui.layout.LoadingLayout;

public class LearnStudyNoticeDetailActivity extends BaseActivity<LearnStudyNoticeDetailPresenter> implements LearnStudyNoticeDetailContract.View {

    /**
     * Bundle key written by startActivity and read back in initData; both sides must use this same
     * constant.
     */
    public static final String EXTRA_LEARN_MESSAGE_ID = "messageID";
    private String messageId;
    private String messageSource;
    /**
     * Only used when MessageSource is "1", as the message id of the read record.
     */
    private String teacherMsgID;
    /**
     * Only used when MessageSource is "1"; initDatas prefixes it with "S" to form the reader id.
     */
    private String studentNO;
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Puts only the message id in the extras, so MessageSource stays empty and initDatas records
     * the read under messageId and the shared student id.
     */
    public static void startActivity(Context context, String messageId) {
        Intent intent = new Intent(context, LearnStudyNoticeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LEARN_MESSAGE_ID, messageId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnStudyNoticeDetailComponent //如找不到该类,请执行一次make project操作
                .builder()
                .appComponent(appComponent)
                .learnStudyNoticeDetailModule(new LearnStudyNoticeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_learn_study_notice_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras, messageId stays null and the requests are still sent with that null id.
        if (getIntent().getExtras() != null) {
            messageId = getIntent().getExtras().getString(EXTRA_LEARN_MESSAGE_ID);
            if (getIntent().getExtras().getString("StudentID") != null) {
                // Writes a static, so every later reader of LEARN_STUDENT_ID in the module sees
                // this student, not just this screen.
                LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("StudentID");
            }
            if (getIntent().getExtras().getString("MessageSource") != null) {
                messageSource =  getIntent().getExtras().getString("MessageSource");
            }
            if (getIntent().getExtras().getString("TeacherMsgID") != null) {
                teacherMsgID =  getIntent().getExtras().getString("TeacherMsgID");
            }
            if (getIntent().getExtras().getString("StudentNO") != null) {
                studentNO =  getIntent().getExtras().getString("StudentNO");
            }
        }
        mTitlebar.getCenterTextView().setText("通知详情");
        mTitlebar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mLoadingLayout.setErrorText(getResources().getString(R.string.api_error));
        mLoadingLayout.setRetryText(getResources().getString(R.string.error_text));
        // Each retry repeats both the detail request and the read record, so the record can be
        // sent more than once.
        mLoadingLayout.setRetryListener(view -> {
            mLoadingLayout.showLoading();
            initDatas();
        });
        initDatas();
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


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void addData(LearnStudyNoticeContentBean noticeContentBean) {
        // The notice theme replaces the fixed title set in initData and is also shown as the page
        // heading.
        mTitlebar.getCenterTextView().setText(noticeContentBean.getInfoTheme());
        mTvTitle.setText(noticeContentBean.getInfoTheme());
        // RichText parses getInfoContent as HTML into mTvContent; each tapped link is handed to
        // dispatchUrl and reported as handled by returning true.
        RichText.fromHtml(noticeContentBean.getInfoContent()).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                dispatchUrl(url);
                return true;
            }
        }).into(mTvContent);
        mLoadingLayout.showContent();
    }

    @Override
    public void getError() {
        // Shows the error view whose retry listener calls initDatas again.
        mLoadingLayout.showError();
    }

    private void initDatas() {
        // A null presenter means no request and no read record are sent.
        if (mPresenter != null) {
            mPresenter.getStudyNoticeDetail(messageId, LearnServiceConstants.LEARN_STUDENT_ID);
            // For example, no source sends (messageId, shared student id, "0"), while source "1"
            // with StudentNO "1024" sends (teacherMsgID, "S1024", "0"); any other source sends no
            // record.
            if (TextUtils.isEmpty(messageSource)){
                mPresenter.recordMessage(messageId, LearnServiceConstants.LEARN_STUDENT_ID, "0");
            }else if ("1".equals(messageSource)){
                mPresenter.recordMessage(teacherMsgID, "S"+studentNO, "0");
            }
        }
    }

    /**
     * 通过 ACTION_VIEW 打开链接
     *
     * @param url 要打开的链接
     */
    private void dispatchUrl(String url) {
        // startActivity throws ActivityNotFoundException when no app can view the URI; the catch
        // prints it, so the tap simply does nothing.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
