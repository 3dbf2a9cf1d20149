/*
 * Shows a list of comments for one activity and task, switching the loading layout between the
 * list and an empty state. initData reads the activity id, activity type and task id from the
 * arguments, then builds the list and asks the presenter for data. The presenter answers through
 * discussionMyCommentDone, which either fills the adapter or shows the empty view. Data loads once
 * per initData, because this fragment does not subscribe to refresh events.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyDiscussionMyCommentComponent;
import com.ixlavia.study.mvp.contract.StudyDiscussionMyCommentContract;
import com.ixlavia.study.mvp.model.bean.StudyCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionMyCommentBean;
import com.ixlavia.study.mvp.presenter.StudyDiscussionMyCommentPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionReplyAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * =======================================
 * 作用:我的评论
 * =======================================
 */
public class StudyDiscussionMyCommentFragment extends BaseFragment<StudyDiscussionMyCommentPresenter> implements StudyDiscussionMyCommentContract.View {

    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the arguments in initData; they stay null without arguments and are passed as they
     * are to the presenter.
     */
    private String taskId;
    private String actId;
    private String actType;

    /**
     * Root view cached so initView can return the same tree when the fragment's view is recreated.
     */
    private View mView;
    private StudyDiscussionReplyAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudyDiscussionMyCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is removed from its old parent first, because Android will not attach a
        // view that still has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);

            return mView;
        } else {
            return mView = inflater.inflate(R.layout.study_fragment_discussion_my_comment, container, false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
        }
        // initMView must run before getMData, since discussionMyCommentDone writes into mAdapter,
        // which initMView creates.
        initMView();
        getMData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    /***************************
     * 用于接口回调
     **************************/
    @Override
    public void discussionMyCommentDone(StudyDiscussionMyCommentBean bean) {
        // A null bean, a null list and an empty list all show the empty state; a non-empty list
        // replaces the adapter data and reveals the content.
        if (bean != null) {
            List<StudyCommentBean> list = bean.getDataList();
            if (list != null && list.size() != 0) {
                mAdapter.setNewData(list);
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {
            loading.showEmpty();
        }
    }

    /***********************MView*************************/
    private void initMView() {
        // The image loader comes from the app component reached through the context and is handed
        // to the adapter for row images.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        StudyDividerLine divide = new StudyDividerLine(StudyDividerLine.VERTICAL);
        divide.setSize(1);
        divide.setColor(0xFFDDDDDD);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(divide);

        mAdapter = new StudyDiscussionReplyAdapter(mContext, imageLoader);
        recyclerView.setAdapter(mAdapter);
    }

    private void getMData() {
        if (mPresenter != null) {
            // Arguments go in the order actId, taskId, actType; the reply fragment passes taskId
            // first instead.
            mPresenter.getDiscussionMyComment(actId, taskId, actType);
        }
    }

}
