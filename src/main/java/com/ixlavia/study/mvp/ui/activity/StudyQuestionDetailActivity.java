/*
 * Shows one question's header (title, HTML content, author, time, reply count) and its list of
 * replies, and lets the user answer a reply. Header data comes either from a parcelable bean or,
 * when the intent sets isRouter, from separate string extras; the router path also sets the shared
 * StudyConstants.userId, which onDestroy clears again. initData wires the views, fills the header
 * and asks the presenter for replies, which come back through getReplyDone or showError and switch
 * the loading layout. Tapping a reply outside the router case stores its ids and opens a comment
 * dialog. The typed text arrives as an event, is sent through replyQuestion, and replyQuestionDone
 * closes the dialog and reloads on success.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudyQuestionDetailComponent;
import com.ixlavia.study.mvp.contract.StudyQuestionDetailContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;
import com.ixlavia.study.mvp.model.bean.StudyQuestionReplyBean;
import com.ixlavia.study.mvp.presenter.StudyQuestionDetailPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionDetailAdapter;
import com.ixlavia.study.mvp.ui.event.StudyQuestionCommentEvent;
import com.ixlavia.study.mvp.ui.fragment.StudyQuestionCommentDialog;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zzhoujay.richtext.RichText;

import ezy.ui.layout.LoadingLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/study/StudyQuestion")
public class StudyQuestionDetailActivity extends BaseActivity<StudyQuestionDetailPresenter> implements StudyQuestionDetailContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.txt_subject_title)
    TextView txtSubjectTitle;
    @BindView(R2.id.txt_content)
    TextView txtContent;
    @BindView(R2.id.txt_real_name)
    TextView txtRealName;
    @BindView(R2.id.txt_time)
    TextView txtTime;
    @BindView(R2.id.txt_reply_count)
    TextView txtReplyCount;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    //定义编辑评论的弹框
    private StudyQuestionCommentDialog commentDialog;
    //定义Adapter
    private StudyQuestionDetailAdapter mAdapter;
    //定义提问数据Model
    private StudyQuestionMapBean uqBean;
    //定义提问主题id
    private String subjectId;
    //定义父级Id
    private String parentId;
    //定义路由跳转标志
    private boolean isRouter;
    //定义相关参数
    private String SUBJECT_TITLE;
    /**
     * SUBJECT_ID is read only when isRouter is set; getMData passes it to the presenter to load
     * replies.
     */
    private String SUBJECT_ID;
    private String SUBJECT_CONTENT;
    private String REALNAME;
    private String CREATED_DT;
    private String REPLY_COUNT;

    /**
     * Supplies mPresenter. getMData and updateWithTag do nothing while mPresenter is null.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyQuestionDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_question_detail;
    }

    /**
     * Returning true lets the activity take part in the event bus, which updateWithTag needs to
     * receive the dialog's text.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("答疑详情");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action==CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry shows the loading state and reloads; getReplyDone or showError then replace that
        // state.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getMData();
            }
        });
        StudyDividerLine afdl = new StudyDividerLine(StudyDividerLine.VERTICAL);
        afdl.setSize(1);
        afdl.setColor(0xffdddddd);
        recyclerView.addItemDecoration(afdl);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new StudyQuestionDetailAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In the router case replies are read-only and taps do nothing. The ids go into
                // fields because the comment text only arrives later, in updateWithTag.
                if(!isRouter){
                    subjectId = mAdapter.getItem(position).getSubject_id();
                    parentId = mAdapter.getItem(position).getId();
                    // The dialog is created on the first tap and reused after that.
                    if(commentDialog==null)commentDialog = new StudyQuestionCommentDialog();
                    commentDialog.show(getSupportFragmentManager(),"StudyQuestionComment");
                }
            }
        });
        // Without extras, uqBean and the router strings stay null, so the header keeps its
        // defaults and getMData sends no request.
        if(getIntent().getExtras()!=null){
            uqBean = getIntent().getExtras().getParcelable("userQuestionBean");
            isRouter = getIntent().getExtras().getBoolean("isRouter",false);
            if(isRouter){
                SUBJECT_TITLE = getIntent().getExtras().getString("SUBJECT_TITLE");
                SUBJECT_CONTENT = getIntent().getExtras().getString("SUBJECT_CONTENT");
                REALNAME = getIntent().getExtras().getString("REALNAME");
                CREATED_DT = getIntent().getExtras().getString("CREATED_DT");
                REPLY_COUNT = getIntent().getExtras().getString("REPLY_COUNT");
                SUBJECT_ID = getIntent().getExtras().getString("SUBJECT_ID");
                // Writes the shared static user id that updateWithTag sends with each reply.
                // onDestroy clears it only in this router case.
                StudyConstants.userId = getIntent().getExtras().getString("STUDENT_ID");
            }
        }
        initMView();
        getMData();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the router path set userId, so only that path clears it.
        if(isRouter){
            StudyConstants.userId = null;
        }
    }

    @Override
    public void getReplyDone(List<StudyQuestionReplyBean> beanList) {
        // A null or empty list shows the empty state without touching the adapter, so rows from an
        // earlier load stay in it behind that view.
        if(beanList!=null&&beanList.size()!=0){
            mAdapter.setNewData(beanList);
            loading.showContent();
        }else{
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void replyQuestionDone(boolean success) {
        // The keyboard is hidden and the dialog closed whether or not the reply worked; the
        // isAdded check skips a dialog that is not showing.
        hideSoftInput();
        if(commentDialog!=null&&commentDialog.isAdded())commentDialog.dismiss();
        if(success){
            // Reloads so the new reply shows up in the list.
            getMData();
        }
    }

    /**
     * Each header field is set only when its value is non-empty, so blank values keep the layout's
     * default text. The content is HTML rendered by RichText.
     */
    private void initMView(){
        if(isRouter){
            if(!TextUtils.isEmpty(SUBJECT_TITLE)){
                txtSubjectTitle.setText(SUBJECT_TITLE);
            }
            if(!TextUtils.isEmpty(SUBJECT_CONTENT)){
                RichText.fromHtml(SUBJECT_CONTENT).into(txtContent);
            }
            if(!TextUtils.isEmpty(REALNAME)){
                txtRealName.setText(REALNAME);
            }
            if(!TextUtils.isEmpty(CREATED_DT)){
                txtTime.setText(CREATED_DT);
            }
            if(!TextUtils.isEmpty(REPLY_COUNT)){
                txtReplyCount.setText(REPLY_COUNT);
            }
        }else{
            if(uqBean!=null){
                if(!TextUtils.isEmpty(uqBean.getSUBJECT_TITLE())){
                    txtSubjectTitle.setText(uqBean.getSUBJECT_TITLE());
                }
                if(!TextUtils.isEmpty(uqBean.getSUBJECT_CONTENT())){
                    RichText.fromHtml(uqBean.getSUBJECT_CONTENT()).into(txtContent);
                }
                if(!TextUtils.isEmpty(uqBean.getREALNAME())){
                    txtRealName.setText(uqBean.getREALNAME());
                }
                if(!TextUtils.isEmpty(uqBean.getCREATED_DT())){
                    txtTime.setText(uqBean.getCREATED_DT());
                }
                if(!TextUtils.isEmpty(uqBean.getREPLY_COUNT())){
                    txtReplyCount.setText(uqBean.getREPLY_COUNT());
                }
            }
        }
    }

    /**
     * Picks the subject id from the router extras or from the bean. For example, with isRouter
     * true and an empty SUBJECT_ID, no request is made and the loading layout keeps its current
     * state.
     */
    private void getMData(){
        if(mPresenter!=null){
            if(isRouter){
                if(!TextUtils.isEmpty(SUBJECT_ID)){
                    mPresenter.getReplay(SUBJECT_ID);
                }
            }else{
                if(uqBean!=null){
                    mPresenter.getReplay(uqBean.getSUBJECT_ID());
                }
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * Receives the dialog's text. subjectId and parentId come from the reply tapped last. The text
     * is URL-encoded as UTF-8 before sending, so "a b" becomes "a+b". UTF-8 is always supported,
     * so the catch is not expected to run.
     */
    @Subscriber(tag = "StudyQuestionComment")
    private void updateWithTag(StudyQuestionCommentEvent event) {
        try {
            if(mPresenter!=null)mPresenter.replyQuestion(subjectId, URLEncoder.encode(event.getContent(),"UTF-8"),parentId, StudyConstants.userId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
