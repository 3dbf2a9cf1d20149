/*
 * Lists study notices for a student page by page. initData stores the USER_ID extra in
 * LearnServiceConstants.LEARN_STUDENT_ID, sets up the RecyclerView and adapter, and asks the
 * presenter for page mCurrentPage. The presenter answers through addData or getError. mCurrentPage
 * is the only paging state: it advances only after a non-empty page and is reset to 1 by retry.
 * Page 1 replaces the list and drives the loading layout, while later pages append and drive
 * load-more. Tapping an item opens its detail by message id.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerStudyNoticeComponent;
import com.ixlavia.learnservice.di.module.StudyNoticeModule;
import com.ixlavia.learnservice.mvp.contract.StudyNoticeContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticeContentBean;
import com.ixlavia.learnservice.mvp.model.bean.LearnStudyNoticePageBean;
import com.ixlavia.learnservice.mvp.presenter.StudyNoticePresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnStudyNoticeAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnStudyNoticeActivity extends BaseActivity<StudyNoticePresenter> implements StudyNoticeContract.View{


    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    private LearnStudyNoticeAdapter mAdapter;
    /**
     * Next page to request, counting from 1. A value of 1 also tells addData and getError to use
     * the first-load views.
     */
    private int mCurrentPage = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyNoticeComponent
                .builder()
                .appComponent(appComponent)
                .studyNoticeModule(new StudyNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_study_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // Written to a static field. If the extras exist but lack USER_ID, getString returns
            // null and that null is stored.
            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");
        }
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2){
                    finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LearnStudyNoticeAdapter();
        mRecyclerView.setAdapter(mAdapter);

        //点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped notice's message id.
                LearnStudyNoticeDetailActivity.startActivity(LearnStudyNoticeActivity.this , mAdapter.getItem(position).getMessageId());
            }
        });

        // Load-more calls getData with the already advanced mCurrentPage, so it fetches the page
        // after the last non-empty one.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to page 1, so addData replaces the list rather than appending to
                // it.
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });
        getData();
    }

    private void getData(){
        // With no injected presenter, the request is dropped and no callback follows.
        if (mPresenter == null){
            return;
        }
        mPresenter.getStudyNotice(LearnServiceConstants.LEARN_STUDENT_ID , mCurrentPage);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages from the presenter are shown through the base class's disPlayGeneralMsg.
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
    public void addData(LearnStudyNoticePageBean data) {
        // A null or empty page leaves mCurrentPage unchanged. On page 1 it shows the empty view; on
        // a later page it keeps the list and ends load-more.
        if (data == null || data.getContent() == null || data.getContent().size() == 0) {
            if (mCurrentPage == 1) {
                mLoadingLayout.showEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
        }else {
            // The first page replaces the adapter data and switches the loading layout to content;
            // later pages are appended.
            if (mCurrentPage == 1) {
                mAdapter.setNewData(data.getContent());
                mLoadingLayout.showContent();
            } else {
                mAdapter.addData(data.getContent());
            }
            // Compares the page just loaded, as text, with getTotalPages(). Page 3 with a total of
            // "3" ends load-more; page 2 with "3" completes and allows another request.
            if (TextUtils.equals("" + mCurrentPage , data.getTotalPages())){
                mAdapter.loadMoreEnd();
            }else {
                mAdapter.loadMoreComplete();
            }
            // Advancing only after a non-empty page makes the next getData fetch the following
            // page.
            mCurrentPage++;
        }
    }

    @Override
    public void getError() {
        // An error on the first page shows the error view, whose retry listener reloads page 1.
        // Later pages mark load-more as failed, and mCurrentPage stays the same, so the same page
        // is requested again.
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
