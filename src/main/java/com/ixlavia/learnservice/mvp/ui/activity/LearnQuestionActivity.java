/*
 * Shows the student's questions as a paged list fetched through the presenter twenty at a time,
 * with pull-to-refresh, retry after an error, loading more at the list's end, opening a question's
 * detail, and a button to the ask screen. The page field is the shared cursor: each request sends
 * its current value, loadSuccess advances it after any non-null result, and refresh, retry and
 * both event handlers reset it to 0 so the next result replaces the list instead of appending.
 * initData must run initViews before initDatas, because the result callbacks use the adapter that
 * initViews creates.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnQuestionComponent;
import com.ixlavia.learnservice.mvp.contract.LearnQuestionContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnQuestionDataBean;
import com.ixlavia.learnservice.mvp.presenter.LearnQuestionPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnQuestionAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnAskAgainEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewQuestionEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.Subscriber;

/**
 * 在线答疑
 */
@Route(path = "/learn/LearnQuestion")
public class LearnQuestionActivity extends BaseActivity<LearnQuestionPresenter> implements LearnQuestionContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    @BindView(R2.id.btn_ask)
    Button btnAsk;

    private LearnQuestionAdapter mAdapter;
    /**
     * Zero-based index of the next page to request; 0 also tells loadSuccess and loadFailed that
     * the result belongs to the first page.
     */
    private int page = 0;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnQuestionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_question;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The USER_ID extra is stored in a static so this screen's requests and the detail
        // screen's resolve call share it; without the extra the static keeps whatever value it
        // last held.
        if (getIntent().getExtras() != null) {
            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");
        }
        initViews();
        initDatas();
    }


    @Override
    public void showLoading() {


    }

    /**
     * Only the pull-to-refresh spinner is stopped here; load-more and empty or error states are
     * settled in loadSuccess and loadFailed.
     */
    @Override
    public void hideLoading() {
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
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

    @Override
    public void loadSuccess(LearnQuestionDataBean bean) {
        if (bean != null) {
            // A blank or unparseable count leaves yesSolve at 0, so the check below ends paging
            // after any non-empty page.
            int yesSolve = 0;
            if (!TextUtils.isEmpty(bean.getYesSolve())) {
                try {
                    yesSolve = Integer.parseInt(bean.getYesSolve());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bean.getPageInfo().getContent() != null && bean.getPageInfo().getContent().size() > 0) {

                // The first page replaces the adapter data and later pages are appended.
                if (page == 0) {
                    mAdapter.setNewData(bean.getPageInfo().getContent());

                } else {
                    mAdapter.addData(bean.getPageInfo().getContent());
                }

                // Once the list, which already holds the new page, reaches yesSolve the footer
                // shows no more data and stops asking. For example, 20 items shown and yesSolve 30
                // keeps paging, while 40 shown ends it.
                if (mAdapter.getData().size() >= yesSolve) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }

                loading.showContent();

            } else {
                // An empty first page shows the empty state, while an empty later page only clears
                // the footer's loading state.
                if (page == 0) {
                    loading.showEmpty();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
            // The cursor advances after every non-null result, including an empty page.
            page++;
        } else {
            // A null result shows the empty state and leaves page unchanged.
            loading.showEmpty();
        }
    }

    @Override
    public void loadFailed() {
        // page is not advanced on failure, so a footer retry asks for the same page again.
        if (page == 0) {
            loading.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R2.id.btn_ask)
    public void onViewClicked() {
        ArmsUtils.startActivity(LearnAskQuestionActivity.class);
    }


    private void initViews() {
        titleBar.getCenterTextView().setText("在线答疑");
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 before fetching makes the result replace the list.
                page = 0;
                initDatas();
            }
        });
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry button shows the layout's loading view while page 0 is fetched again.
                loading.showLoading();
                page = 0;
                initDatas();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LearnQuestionAdapter(this);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses initDatas, which sends whatever page loadSuccess last advanced
                // to.
                initDatas();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is handed to the detail screen as a Parcelable extra.
                LearnQuestionDetailActivity.startActivity(LearnQuestionActivity.this, mAdapter.getItem(position));
            }
        });
    }

    //加载所有问题
    private void initDatas() {
        if (mPresenter != null) {
            // Arguments are the stored student id, two empty strings, the request type constant,
            // the page as a string and a page size of "20".
            mPresenter.loadFeedback(LearnServiceConstants.LEARN_STUDENT_ID, "", "", LearnServiceConstants.REQ_TYPE, page + "", "20");
        }
    }


    public void reLoadData() {
        page = 0;
        initDatas();
    }

    /**
     * Both subscribers reload from page 0; the detail screen posts LearnNewQuestion after a
     * question is marked resolved.
     */
    @Subscriber(tag = "LearnNewQuestion")
    private void updateWithTag(LearnNewQuestionEvent event) {
        reLoadData();
    }

    @Subscriber(tag = "LearnAskAgain")
    private void updateWithTag(LearnAskAgainEvent event) {
        reLoadData();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }
}
