/*
 * Shows a list of replies for one activity and task, filtered by the user id in StudyConstants,
 * and opens a reply detail screen when a row is tapped. initData reads four ids from the
 * arguments, builds the list with its click handler and asks the presenter for data.
 * discussionReplyDone fills the adapter or shows the empty view. A "Refresh" bus event repeats the
 * request with the same ids.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.app.StudyConstants;
import com.ixlavia.study.di.component.DaggerStudyDiscussionMyReplyComponent;
import com.ixlavia.study.mvp.contract.StudyDiscussionMyReplyContract;
import com.ixlavia.study.mvp.model.bean.StudyCommentBean;
import com.ixlavia.study.mvp.model.bean.StudyDiscussionReplyBean;
import com.ixlavia.study.mvp.presenter.StudyDiscussionMyReplyPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionReplyDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyDiscussionReplyAdapter;
import com.ixlavia.study.mvp.ui.event.StudyRefreshEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * =======================================
 * 作用:我的回复
 * =======================================
 */
public class StudyDiscussionMyReplyFragment extends BaseFragment<StudyDiscussionMyReplyPresenter> implements StudyDiscussionMyReplyContract.View {

    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private String taskId;
    private String actId;
    private String actType;
    /**
     * forumId is not used for loading; it is only forwarded to the detail screen when a row is
     * tapped.
     */
    private String forumId;

    /**
     * Root view cached so initView returns the same tree on view recreation.
     */
    private View mView;
    private StudyDiscussionReplyAdapter mAdapter;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStudyDiscussionMyReplyComponent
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
        // A cached view is detached from any old parent before reuse, because Android will not add
        // a view that already has one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) parent.removeView(mView);

            return mView;
        } else {
            return mView = inflater.inflate(R.layout.study_fragment_discussion_my_reply, container, false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            actId = getArguments().getString("ActId");
            actType = getArguments().getString("ActType");
            taskId = getArguments().getString("TaskId");
            forumId = getArguments().getString("ForumId");
        }
        // initMView comes first because discussionReplyDone needs the adapter that initMView
        // creates.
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
    public void discussionReplyDone(StudyDiscussionReplyBean bean) {
        // Null bean, null list and empty list all end in the empty state; otherwise the new list
        // replaces the adapter's data.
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
        // Image loader from the app component, passed to the adapter for row images.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        StudyDividerLine divide = new StudyDividerLine(StudyDividerLine.VERTICAL);
        divide.setSize(1);
        divide.setColor(0xFFDDDDDD);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(divide);

        mAdapter = new StudyDiscussionReplyAdapter(mContext, imageLoader);
        recyclerView.setAdapter(mAdapter);

        // Every row click opens the detail screen; unlike the course list, there is no per-item
        // condition.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(mContext, StudyDiscussionReplyDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("ActId", actId);
                b.putString("TaskId", taskId);
                b.putString("ActType", actType);
                // A fixed "isMyReply" marker tells the detail screen which list it was opened
                // from.
                b.putString("isMyReply", "isMyReply");
                b.putString("ForumId", forumId);
                // The tapped item is sent as a Parcelable under DetailData; the cast needs the
                // adapter's item at that position to be Parcelable.
                b.putParcelable("DetailData", (Parcelable) mAdapter.getItem(position));
                i.putExtras(b);
                startActivity(i);
            }
        });
    }

    private void getMData() {
        if (mPresenter != null) {
            // The user id is read from the static StudyConstants field each time a request is
            // made, so a changed value applies to later loads.
            mPresenter.getDiscussionReply(taskId, actId, actType, StudyConstants.userId);
        }
    }

    /***************************
     * 用于事件监听
     **************************/
    @Subscriber(tag = "Refresh")
    private void updateWithTag(StudyRefreshEvent event) {
        // Any event tagged "Refresh" reloads the list.
        getMData();
    }

}
