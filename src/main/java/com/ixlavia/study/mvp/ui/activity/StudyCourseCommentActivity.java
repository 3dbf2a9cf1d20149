/*
 * Shows a paged list of comments for one task and lets the user post a new one. initData sets up
 * the title bar, the loading layout, pull-to-refresh and the list adapter, reads the task id from
 * the intent, then requests page one. The shared pageNo field drives paging. Refresh, retry and a
 * successful post reset it to 1, and load-more increments it. getData sends its current value, and
 * getCommentDone reads it to decide whether to replace or append rows and whether the last page
 * has been reached. A posted comment is trimmed and URL-encoded, and its success callback clears
 * the box and reloads page one.
 */
package com.ixlavia.study.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.study.R;
import com.ixlavia.study.R2;
import com.ixlavia.study.di.component.DaggerStudyCourseCommentComponent;
import com.ixlavia.study.mvp.contract.StudyCourseCommentContract;
import com.ixlavia.study.mvp.model.bean.StudyCourseCommentSubBean;
import com.ixlavia.study.mvp.presenter.StudyCourseCommentPresenter;
import com.ixlavia.study.mvp.ui.adapter.StudyCourseCommentAdapter;
import com.ixlavia.study.widget.StudyDividerLine;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 课程评论
 */
public class StudyCourseCommentActivity extends BaseActivity<StudyCourseCommentPresenter> implements StudyCourseCommentContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.edt_reply)
    EditText edtReply;
    @BindView(R2.id.txt_reply)
    TextView txtReply;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Read once from the "TaskId" extra and stays null when the intent has no extras; it is passed
     * unchanged to both the list request and the post request.
     */
    private String taskId;

    /**
     * Page currently requested, sent as a decimal string; starting from 1, two load-more calls
     * make the request carry "3".
     */
    private int pageNo = 1; // 页码
    private StudyCourseCommentAdapter mAdapter;

    /**
     * Builds the component with this activity as the view and injects it, which is how mPresenter
     * is filled; getData and the send path skip the call while mPresenter is null.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyCourseCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.study_activity_course_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The image loader is not used here directly; it is only handed to the adapter for the
        // rows.
        ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        titleBar.getCenterTextView().setText("课程评论");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2: {
                        // 左侧按钮，相当于点击返回键
                        finish();
                    }
                    break;
                }
            }
        });

        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry restarts from page 1 and re-enables load-more before fetching, so a list that had
        // reached its end can page again.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading.showLoading();
                pageNo = 1;
                mAdapter.setEnableLoadMore(true);
                getData();
            }
        });

        refresh.setColorSchemeColors(Color.parseColor("#3392ff"));
        refresh.setOnRefreshListener(this);

        // Divider drawn between rows, added before the adapter is attached.
        StudyDividerLine studyDividerLine = new StudyDividerLine(LinearLayout.VERTICAL);
        studyDividerLine.setSize(1);
        studyDividerLine.setColor(0xffdddddd);
        recyclerView.addItemDecoration(studyDividerLine);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StudyCourseCommentAdapter(this, mImageLoader);
        mAdapter.openLoadAnimation();
        // Binds load-more to the recycler view; scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        // Without extras taskId stays null and the requests below still go out with it.
        if (getIntent().getExtras() != null) {
            taskId = getIntent().getExtras().getString("TaskId");
        }

        // First request, for pageNo 1.
        getData();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Only stops the pull-to-refresh spinner; the null check covers calls that arrive after the
     * views are cleared.
     */
    @Override
    public void hideLoading() {
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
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
     * Chooses the list state from pageNo and the result. An empty first page shows the empty view,
     * and an empty later page only ends paging when pageNo has reached the total. A non-empty
     * first page replaces the rows and re-enables load-more, while a later page is appended. In
     * both non-empty cases pageNo is then compared with totalPageSize.
     */
    @Override
    public void getCommentDone(String totalPageSize, List<StudyCourseCommentSubBean> studyCourseCommentSubBeanList) {
        if (studyCourseCommentSubBeanList == null || studyCourseCommentSubBeanList.size() == 0) {
            if (pageNo == 1) {
                loading.showEmpty();
                mAdapter.loadMoreFail();
            } else {
                // A blank total leaves paging as it is; a non-numeric total throws inside the try
                // and is only printed.
                if (!TextUtils.isEmpty(totalPageSize)) {
                    try {
                        if (pageNo >= Integer.parseInt(totalPageSize)) {
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (pageNo == 1) {
                // Page one replaces any rows already shown, so a refresh does not stack a second
                // copy of the list.
                mAdapter.setNewData(studyCourseCommentSubBeanList);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(studyCourseCommentSubBeanList);
            }
            // Ends the loading footer first, so the end footer set just below can replace it on
            // the last page.
            mAdapter.loadMoreComplete();
            if (!TextUtils.isEmpty(totalPageSize)) {
                try {
                    // With pageNo 3 and total "3", load-more is switched off and the end footer
                    // shown; with total "5" paging continues.
                    if (pageNo >= Integer.parseInt(totalPageSize)) {
                        mAdapter.setEnableLoadMore(false);
                        mAdapter.loadMoreEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            loading.showContent();
        }
    }

    /**
     * After a post, the box is cleared and the list reloads from page 1 with load-more re-enabled.
     */
    @Override
    public void sendCommentDone() {
        disPlayGeneralMsg("评论成功");
        edtReply.setText("");
        pageNo = 1;
        mAdapter.setEnableLoadMore(true);
        getData();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * An empty box only shows a toast. Otherwise the keyboard is hidden, and the text is trimmed,
     * encoded as UTF-8 and sent with taskId. Nothing is sent while mPresenter is null.
     */
    @OnClick(R2.id.txt_reply)
    public void onViewClicked() {
        if (TextUtils.isEmpty(edtReply.getText().toString())) {
            disPlayGeneralMsg("评论内容不能为空");
        } else {
            try {
                hideSoftInput();
                if (mPresenter != null) {
                    // URL encoding turns spaces into plus signs and other non-ASCII characters
                    // into percent escapes, so "a b" is sent as "a+b".
                    mPresenter.sendCourseComment(taskId, URLEncoder.encode(edtReply.getText().toString().trim(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pull-to-refresh goes back to page 1 and re-enables load-more; the spinner is stopped later
     * in hideLoading.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        mAdapter.setEnableLoadMore(true);

        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, so getCommentDone sees the page it asked
        // for.
        pageNo++;
        getData();
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.getCourseComment(taskId,
                    pageNo + "");
        }
    }

    /**
     * Hides the keyboard using the window token of the decor view, so it works whichever view
     * holds focus.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
