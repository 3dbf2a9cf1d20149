/*
 * Shows one reply of a discussion together with its nested replies, and lets the user comment on
 * it. Everything displayed comes from a StudyCommentBean and ids passed in the launching intent;
 * nothing is fetched when the screen opens. Tapping the input field opens a
 * StudyCommentDialogFragment. The comment text then arrives through a tagged event-bus subscriber,
 * which stores it and asks the presenter to release it with the forum ids and counts from the
 * intent. On success the presenter calls onReleaseSuccess, which prepends a local entry to the
 * list, posts completion events chosen by openType and closes the dialog; on failure only a
 * message is shown.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixlavia.commonres.event.StudyDoneEvent;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyDiscussionReplyDetailComponent;
import com.ixlavia.study.mvp.contract.StudyDiscussionReplyDetailContract;
import com.ixlavia.study.mvp.model.bean.StudyCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyCommentSubBean;
import com.ixlavia.study.mvp.model.bean.StudyCommentSubMapBean;
import com.ixlavia.study.mvp.presenter.StudyDiscussionReplyDetailPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionReplyDetailAdapter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.mvp.ui.event.StudyReleaseNoTitleCommentEvent;
import com.ixlavia.study.mvp.ui.event.StudyVideoActFinishEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyCommentDialogFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class StudyDiscussionReplyDetailActivity extends BaseActivity<StudyDiscussionReplyDetailPresenter>
        implements StudyDiscussionReplyDetailContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.detailIcon)
    CircleImageView detailIcon;
    @BindView(R2.id.detailName)
    TextView detailName;
    @BindView(R2.id.detailTime)
    TextView detailTime;
    @BindView(R2.id.detailTitle)
    TextView detailTitle;
    @BindView(R2.id.detailContent)
    TextView detailContent;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.addEdit)
    EditText addEdit;
    @BindView(R2.id.addComment)
    LinearLayout addComment;
    @BindView(R2.id.detailLayout)
    LinearLayout detailLayout;
    @BindView(R2.id.detailCommentLayout)
    LinearLayout detailCommentLayout;
    /**
     * Created only when bean is present, which is why notification checks it for null.
     */
    private StudyDiscussionReplyDetailAdapter mAdapter;
    /**
     * Parcelable reply passed as DetailData. When it is null the views stay unfilled and no
     * comment can be released.
     */
    private StudyCommentBean bean;
    private String actId;
    private String taskId;
    private String forumId;
    /**
     * Counts and requirement values from the intent, forwarded unchanged to the presenter on
     * release.
     */
    private String mainCount;
    private String layerCount;
    private String needCode;
    private String needPoint;
    private String replyCount;
    private String mainWordCount;
    /**
     * Last title and content received from the comment event. After a successful release,
     * notification reuses them to build the local list entry.
     */
    private String commentTitle;
    private String commentContent;
    /**
     * Compared with the literal text isMyReply to decide whether the comment bar is hidden.
     */
    private String isMyReply;
    /**
     * Defaults to -1 when the extra is absent, and selects which events notification posts.
     */
    private int openType;
    private ImageLoader mImageLoader;
    private boolean canComment;
    /**
     * Created on the first tap of addEdit and reused after that; onReleaseSuccess dismisses it.
     */
    private StudyCommentDialogFragment commentDialogFragment;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyDiscussionReplyDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_discussion_reply_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        if (getIntent().getExtras() != null) {
            bean = getIntent().getExtras().getParcelable("DetailData");
            actId = getIntent().getExtras().getString("ActId");
            taskId = getIntent().getExtras().getString("TaskId");
            forumId = getIntent().getExtras().getString("ForumId");
            mainCount = getIntent().getExtras().getString("MainCount");
            layerCount = getIntent().getExtras().getString("LayerCount");
            needCode = getIntent().getExtras().getString("NeedCode");
            needPoint = getIntent().getExtras().getString("NeedPoint");
            replyCount = getIntent().getExtras().getString("ReplyCount");
            mainWordCount = getIntent().getExtras().getString("MainWordCount");
            isMyReply = getIntent().getExtras().getString("isMyReply");
            // Missing extras leave canComment false and openType -1, and the string ids stay null.
            canComment = getIntent().getExtras().getBoolean("canComment", false);
            openType = getIntent().getExtras().getInt("OpenType", -1);
        }
        // Views and listeners are set up before the data fills them.
        initMView();
        initMData();
    }

    @Override
    public boolean useEventBus() {
        return true;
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
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void onReleaseSuccess() {
        disPlayGeneralMsg("发布成功");
        notification();
        commentDialogFragment.dismiss();
    }

    @Override
    public void onReleaseFailure() {
        disPlayGeneralMsg("发布失败，请稍后再试");
    }

    private void initMView() {
        titleBar.getCenterTextView().setText("讨论详情");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        addEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap creates and shows the dialog; later taps show the same instance
                // again.
                if (commentDialogFragment != null) {
                    commentDialogFragment.show(getSupportFragmentManager(), "StudyCommentDialogFragment");
                } else {
                    initFragment();
                }
            }
        });
    }

    /**
     * Each text field is set only when its value is non-null and non-empty, so the layout's
     * defaults stay otherwise.
     */
    private void initMData() {
        if (bean != null) {
            // The avatar is loaded only when the path is non-empty and RegexUtils accepts it as a
            // URL, and never while the activity is finishing.
            if (bean.getIMG_PATH() != null && bean.getIMG_PATH().length() != 0 &&
                    RegexUtils.isURL(bean.getIMG_PATH()) && !isFinishing()) {
                mImageLoader.loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .url(bean.getIMG_PATH())
                                .imageView(detailIcon)
                                .build());
            }
            if (bean.getREPLY_TITLE() != null && bean.getREPLY_TITLE().length() != 0) {
                detailTitle.setText(bean.getREPLY_TITLE());
            }
            if (bean.getFORUM_CONTENT() != null && bean.getFORUM_CONTENT().length() != 0) {
                RichText
                        .fromHtml(bean.getFORUM_CONTENT())
                        .into(detailContent);
            }
            if (bean.getUSER_NAME() != null && bean.getUSER_NAME().length() != 0) {
                detailName.setText(bean.getUSER_NAME());
            }
            if (bean.getCREATED_DT() != null && bean.getCREATED_DT().length() != 0) {
                detailTime.setText(bean.getCREATED_DT());
            }
            mAdapter = new StudyDiscussionReplyDetailAdapter();
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mAdapter);

            // A null or empty REPLY_LIST leaves the adapter with its initial data, which
            // notification later prepends to.
            if (bean.getREPLY_LIST() != null && bean.getREPLY_LIST().size() != 0) {
                mAdapter.setNewData(bean.getREPLY_LIST());
            }
            // Hides the comment bar only when isMyReply equals the literal isMyReply and
            // canComment is false; the isEmpty check keeps equals off a null value. For example,
            // isMyReply set to isMyReply with canComment true keeps the bar visible.
            if (!TextUtils.isEmpty(isMyReply) && !canComment && isMyReply.equals("isMyReply")) {
                addComment.setVisibility(View.GONE);
            }
        }
    }

    private void initFragment() {
        // The dialog is built with true and with the word limit that arrived as MainWordCount.
        commentDialogFragment = StudyCommentDialogFragment.newInstance(true, mainWordCount);
        commentDialogFragment.show(getSupportFragmentManager(), "StudyCommentDialogFragment");
    }

    /**
     * Shows a just-released comment without reloading. It wraps the title, the content and the
     * current time in a StudyCommentSubBean, inserts it at position 0, refreshes the whole list,
     * and then posts events for the screen that opened this one.
     */
    private void notification() {
        StudyCommentSubBean subBean = new StudyCommentSubBean();
        StudyCommentSubMapBean mapBean = new StudyCommentSubMapBean();
        mapBean.setREPLY_TITLE(commentTitle);
        mapBean.setFORUM_CONTENT(commentContent);
        mapBean.setCREATED_DT(TimeUtils.date2String(new Date(System.currentTimeMillis())));
        subBean.setMap(mapBean);
        if(mAdapter!=null){
            mAdapter.getData().add(0, subBean);
            mAdapter.notifyDataSetChanged();
        }
        // openType 1 posts Refresh and then StudyDone, and 2 posts VideoActFinish. Any other
        // value, including the -1 default, posts nothing.
        if (openType == 1) {
            EventBus.getDefault().post(new StudyRefreshEvent(), "Refresh");
            EventBus.getDefault().post(new StudyDoneEvent(), "StudyDone");
        } else if (openType == 2) {
            EventBus.getDefault().post(new StudyVideoActFinishEvent(), "VideoActFinish");
        }
    }

    /**
     * Receives comment text posted under this tag. Title and content are stored first so
     * onReleaseSuccess can show them. The request is sent only when both the presenter and bean
     * exist. Only the content goes to the presenter; the title appears only in the local entry.
     */
    @Subscriber(tag = "StudyReleaseNoTitleComment")
    private void updateWithTag(StudyReleaseNoTitleCommentEvent event) {
        commentTitle = event.getCommentTitle();
        commentContent = event.getCommentContent();
        if (mPresenter != null && bean != null) {
            mPresenter.releaseNoTitleComment(actId, taskId, forumId, event.getCommentContent(),
                    bean.getFORUM_REPLY_ID(), mainCount, layerCount,
                    needCode, needPoint, bean.getUSER_NAME(), replyCount);
        }
    }
}
