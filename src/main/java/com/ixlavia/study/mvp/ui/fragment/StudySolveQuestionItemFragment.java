/*
 * Shows a paged, pull-to-refresh list of question items for one question type, taken from the
 * "fType" argument, and opens a detail screen for a tapped item. initData wires the loading
 * layout, refresh control and adapter, then asks the presenter for page 1. The presenter answers
 * through questionDataDone or showError. pageCurrent is the shared page cursor: refresh, retry and
 * the "StudyQuestion" event reset it to 1 and clear the list, while load-more increments it before
 * each request.
 */
package com.ixlavia.study.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudySolveQuestionItemComponent;
import com.ixlavia.study.mvp.contract.StudySolveQuestionItemContract;
import com.ixlavia.study.mvp.model.bean.StudyQuestionMapBean;
import com.ixlavia.study.mvp.presenter.StudySolveQuestionItemPresenter;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionDetailActivity;
import com.ixlavia.study.mvp.ui.adapter.StudyQuestionAdapter;
import com.ixlavia.study.mvp.ui.event.StudyQuestionEvent;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class StudySolveQuestionItemFragment extends BaseFragment<StudySolveQuestionItemPresenter> implements StudySolveQuestionItemContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Question type sent to the presenter and passed on to the detail screen. It stays 1 unless
     * the "fType" argument is present, and only types 2 and 3 reload on the StudyQuestion event.
     */
    private int fType = 1;
    /**
     * One-based page cursor. questionDataDone reads it to decide between replacing and appending
     * rows, so it must hold the requested page before getData runs.
     */
    private int pageCurrent = 1;
    /**
     * Root view cached across view recreations, so the layout is inflated only once per fragment
     * instance.
     */
    private View mView;
    private StudyQuestionAdapter mAdapter;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which
        // supplies the mPresenter that getData relies on.
        DaggerStudySolveQuestionItemComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its old parent first, because a view that still has a
        // parent cannot be returned for a new container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.study_fragment_solve_question_item, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts at page 1: it clears the rows and re-enables load-more, which a
                // previous last page may have turned off, before fetching.
                loading.showLoading();
                pageCurrent = 1;
                mAdapter.removeAll();
                mAdapter.setEnableLoadMore(true);
                getData();
            }
        });

        // Read before the first getData call so that the first request already uses the passed
        // type.
        if (getArguments() != null) {
            fType = getArguments().getInt("fType");
        }

        StudyDividerLine studyDividerLine = new StudyDividerLine(StudyDividerLine.VERTICAL);
        studyDividerLine.setSize(1);
        studyDividerLine.setColor(0xffdddddd);
        refresh.setColorSchemeColors(Color.parseColor("#0177d9"));
        refresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(studyDividerLine);
        mAdapter = new StudyQuestionAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setEnableLoadMore(true);
        // Runs while the adapter is still empty. The first non-empty page 1 calls
        // setEnableLoadMore(true) again in questionDataDone.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes to the detail screen as a Parcelable, together with the
                // same fType this list was loaded with.
                StudyQuestionMapBean questionBean = mAdapter.getItem(position);
                Intent intent = new Intent(mContext, StudyQuestionDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("userQuestionBean", questionBean);
                bundle.putInt("fType", fType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Requests the first page; rows arrive later through questionDataDone.
        getData();
    }

    @Override
    public void setData(Object o) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
        // Stops only the swipe indicator, and only when it is spinning. The loading layout's
        // states are switched in questionDataDone and showError.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void questionDataDone(String pagetotal, List<StudyQuestionMapBean> userQuestionBeanList) {
        // A non-empty result replaces the list on page 1 and appends on later pages. Example: with
        // pagetotal "3" and pageCurrent 3, the check 3 >= 3 turns load-more off and shows the end
        // footer. With pagetotal "abc", parseInt throws, the exception is caught and printed, and
        // load-more stays on.
        if (userQuestionBeanList != null && userQuestionBeanList.size() != 0) {
            if (pageCurrent == 1) {
                mAdapter.setNewData(userQuestionBeanList);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(userQuestionBeanList);
            }
            // Finishes the pending load-more before the last-page check below may end it.
            mAdapter.loadMoreComplete();
            if (!TextUtils.isEmpty(pagetotal)) {
                try {
                    if (pageCurrent >= Integer.parseInt(pagetotal)) {
                        mAdapter.setEnableLoadMore(false);
                        mAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 成功内容
            loading.showContent();
        } else {
            // A null or empty result on page 1 shows the empty state. On a later page the existing
            // rows are kept, and load-more ends only if pagetotal shows the last page was reached.
            if (pageCurrent == 1) {
                loading.showEmpty();
                mAdapter.loadMoreFail();
            } else {
                if (!TextUtils.isEmpty(pagetotal)) {
                    try {
                        if (pageCurrent >= Integer.parseInt(pagetotal)) {
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void onRefresh() {
        // Same reset as retry, but without switching the loading layout. The swipe indicator shows
        // progress instead, and hideLoading stops it.
        pageCurrent = 1;
        mAdapter.removeAll();
        mAdapter.setEnableLoadMore(true);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor is advanced before the request so that questionDataDone appends the reply.
        // Example: after page 1 has loaded, the first load-more asks for page 2.
        pageCurrent++;
        getData();
    }

    private void getData() {
        if (mPresenter != null) {
            // The page number is sent as a string. No request is made while the presenter is not
            // injected.
            mPresenter.getQuestion(fType, "" + pageCurrent);
        }
    }

    /**
     * Receives events posted with tag "StudyQuestion". Types 2 and 3 reload from page 1 with the
     * loading state shown, and any other type ignores the event.
     */
    @Subscriber(tag = "StudyQuestion")
    private void updateWithTag(StudyQuestionEvent event) {
        if (fType == 2 || fType == 3) {
            loading.showLoading();
            pageCurrent = 1;
            mAdapter.removeAll();
            mAdapter.setEnableLoadMore(true);
            getData();
        }
    }
}
