/*
 * Shows a paged, searchable list of StudyMarkerBean bookmarks. initData wires the title bar, the
 * loading layout's retry button, pull-to-refresh, the keyboard search action and a quick adapter
 * with load-more, then requests page 1. The presenter replies through markerDataDone or showError.
 * pageCurrent and searchStr are the state every request reads: refresh and retry reset them to
 * page 1 with no term, load-more raises the page and keeps the term, and search sets the term.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyMarkerComponent;
import com.ixlavia.study.mvp.contract.StudyMarkerContract;
import com.ixlavia.study.mvp.model.bean.StudyMarkerBean;
import com.ixlavia.study.mvp.presenter.StudyMarkerPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyMarkerAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.xw.repo.XEditText;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class StudyMarkerActivity extends BaseActivity<StudyMarkerPresenter> implements StudyMarkerContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.txt_seachStr)
    XEditText txtSeachStr;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    public StudyMarkerAdapter mAdapter;

    /**
     * 1-based page of the latest request; markerDataDone reads it to choose between replacing and
     * appending rows.
     */
    private int pageCurrent = 1;

    /**
     * Search term of the list being shown. Retry and refresh clear it; search sets it.
     */
    private String searchStr = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStudyMarkerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_marker;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("学习书签");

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
        // Retry starts again from page 1 with no term and turns load-more back on, because a final
        // page may have switched it off.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                pageCurrent = 1;
                searchStr = "";
                mAdapter.setEnableLoadMore(true);
                getData();
            }
        });

        final StudyDividerLine lineDecoration = new StudyDividerLine(DividerItemDecoration.VERTICAL);
        lineDecoration.setSize(1);
        lineDecoration.setColor(0xFFDDDDDD);

        refresh.setColorSchemeColors(Color.parseColor("#0177d9"));
        refresh.setOnRefreshListener(this);

        // Only the keyboard's search action starts a search, always from page 1; returning false
        // leaves the action unconsumed.
        txtSeachStr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageCurrent = 1;
                    seachData();
                }
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(lineDecoration);

        mAdapter = new StudyMarkerAdapter();
        mAdapter.openLoadAnimation();
        // Passing recyclerView lets the adapter request the next page when the list scrolls to its
        // end; disableLoadMoreIfNotFullPage keeps that from firing when the rows do not fill the
        // list.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner; the null check covers a call after the views
        // have been unbound.
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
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

    /**
     * Chooses the display from pageCurrent and TotalPages. An empty page 1 shows the empty view
     * and fails the load-more footer; an empty later page ends paging only once pageCurrent
     * reaches TotalPages. Otherwise page 1 replaces the rows and later pages append them. Example:
     * TotalPages "3" with pageCurrent 3 turns load-more off and shows the end footer, while
     * pageCurrent 2 keeps paging.
     */
    @Override
    public void markerDataDone(String TotalPages, List<StudyMarkerBean> list) {
        if (list == null || list.size() == 0) {
            if (pageCurrent == 1) {
                loading.showEmpty();
                mAdapter.loadMoreFail();
            } else if (!TextUtils.isEmpty(TotalPages)) {
                try {
                    // A TotalPages that is not an integer makes parseInt throw; the exception is
                    // only printed, so load-more stays on.
                    if (pageCurrent >= Integer.parseInt(TotalPages)) {
                        mAdapter.setEnableLoadMore(false);
                        mAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        if (pageCurrent == 1) {
            mAdapter.setNewData(list);
            // Turned back on here because an earlier list may have reached its last page and
            // disabled it.
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.loadMoreComplete();

        if (!TextUtils.isEmpty(TotalPages)) {
            try {
                if (pageCurrent >= Integer.parseInt(TotalPages)) {
                    mAdapter.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loading.showContent();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void onRefresh() {
        pageCurrent = 1;
        searchStr = "";
        mAdapter.setEnableLoadMore(true);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        pageCurrent++;
        getData();
    }

    /**
     * Sends the search term of the list being shown, so load-more keeps a submitted search while
     * refresh and retry, which clear it, ignore any typed search term.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getMarker(searchStr, pageCurrent + "");
        }
    }

    /**
     * Hides the keyboard, stores the trimmed text as the current term and requests pageCurrent,
     * which the search action has already set to 1; an empty box searches with an empty term, as
     * refresh does.
     */
    public void seachData() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        String msgContent = txtSeachStr.getText().toString().trim();
        searchStr = msgContent;

        if (mPresenter != null) {
            mPresenter.getMarker(msgContent, pageCurrent + "");
        }
    }
}
