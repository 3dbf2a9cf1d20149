/*
 * Lists notices page by page with pull-to-refresh, keyword search and a retry screen, fetching
 * through an injected StudyNoticeIndexPresenter that reports back through noticeDataDone,
 * showError and noticeUpdateDone. The refresh, retry and search paths share pageCurrent and
 * isSearchClick: each resets pageCurrent to 1, and isSearchClick decides whether a result replaces
 * the adapter's list or is appended to it. Tapping a row marks it read in the adapter, opens
 * StudyNoticeInfoActivity with the parcelled bean and passes the row to the presenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyNoticeIndexComponent;
import com.ixlavia.study.mvp.contract.StudyNoticeIndexContract;
import com.ixlavia.study.mvp.model.bean.StudyNoticeBean;
import com.ixlavia.study.mvp.presenter.StudyNoticeIndexPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyNoticeIndexAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 通知公告
 */
public class StudyNoticeIndexActivity extends BaseActivity<StudyNoticeIndexPresenter> implements StudyNoticeIndexContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.txt_seachStr)
    EditText txtSeachStr;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Page number sent to the presenter as a string; it starts at 1, and refresh, retry and search
     * each reset it to 1.
     */
    private int pageCurrent = 1;//当前页
    /**
     * When true, noticeDataDone replaces the list instead of appending to it; search sets it,
     * while refresh and retry clear it after their request.
     */
    private boolean isSearchClick = false;//是否点击搜索

    public StudyNoticeIndexAdapter mAdapter;//公告列表适配器

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, and every data request below checks it for null before use.
        DaggerStudyNoticeIndexComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_notice_index;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        titleBar.getCenterTextView().setText("通知公告");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));//设置无网络页面展示的文字
        loading.setRetryText(getResources().getString(R.string.error_text));//设置刷新按钮展示的文字
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading view, requests page 1 with no keyword and leaves search
                // mode, so the result is appended to the current list.
                loading.showLoading();
                pageCurrent = 1;
                getData();
                isSearchClick = false;
            }
        });

        StudyDividerLine dividerLine = new StudyDividerLine(LinearLayoutManager.VERTICAL);
        dividerLine.setSize(1);
        // Rows are separated by a 1-unit line in opaque light grey (ARGB 0xFFDDDDDD).
        dividerLine.setColor(0xFFDDDDDD);
        refresh.setColorSchemeResources(R.color.color_app);
        refresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(dividerLine);

        mAdapter = new StudyNoticeIndexAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudyNoticeBean bean = mAdapter.getItem(position);
                // The row is marked read in the adapter before the detail screen opens, so the
                // list shows the change at once; the position and the notice's BULLETIN_ID then go
                // to the presenter.
                mAdapter.updateNoticeState(position);

                Intent intent = new Intent(StudyNoticeIndexActivity.this, StudyNoticeInfoActivity.class);
                intent.putExtra("noticeBean", bean);
                startActivity(intent);

                //更新已读状态
                if (mPresenter != null) {
                    mPresenter.updateNotice(position, bean.getBULLETIN_ID());
                }
            }
        });

        txtSeachStr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query: the keyboard is hidden, search
                // mode is switched on and page 1 is requested with the typed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(StudyNoticeIndexActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    isSearchClick = true;
                    pageCurrent = 1;
                    if (mPresenter != null) {
                        // The post-increment sends "1" and leaves pageCurrent at 2 afterwards.
                        mPresenter.getNotice(txtSeachStr.getText().toString(), pageCurrent++ + "");
                    }
                }
                // Returning false lets the editor carry on with its default handling of the
                // action.
                return false;
            }
        });

        getData();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {
    }

    /**
     * Only stops the swipe-refresh spinner; noticeDataDone and showError switch the LoadingLayout
     * states.
     */
    @Override
    public void hideLoading() {
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Results replace the list in search mode and are appended otherwise. An empty page shows the
     * empty state even when earlier pages are already in the adapter.
     */
    @Override
    public void noticeDataDone(List<StudyNoticeBean> noticeBeans) {
        if (noticeBeans.size() != 0) {
            if (isSearchClick) {
                mAdapter.setNewData(noticeBeans);
            } else {
                mAdapter.addData(noticeBeans);
            }
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    @Override
    public void noticeUpdateDone(int position) {

    }

    @Override
    public void onRefresh() {
        pageCurrent = 1;
        // Clearing the adapter first lets the page-1 result start a fresh list, even though
        // results outside search mode are appended.
        mAdapter.setNewData(null);
        getData();
        isSearchClick = false;
    }

    /**
     * Requests the current page with an empty keyword; the first load, refresh and retry all go
     * through here.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getNotice("", pageCurrent + "");
        }
    }

}
