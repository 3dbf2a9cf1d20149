/*
 * Shows a paged, pull-to-refresh list of groups and opens a group's detail screen when a row is
 * tapped. initData builds the list and its listeners, then getData asks the presenter for page
 * mCurrentPage. The presenter answers through addData or getError, which fill the adapter and
 * switch the loading layout between empty, error and content. The page number advances only after
 * a non-empty page arrives. Swipe refresh, the retry button and the login, logout and group-focus
 * events all reset to page 1 before fetching again.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsGroupComponent;
import com.ixlavia.community.di.module.SnsGroupModule;
import com.ixlavia.community.mvp.contract.SnsGroupContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupDataBean;
import com.ixlavia.community.mvp.presenter.SnsGroupPresenter;
import com.ixlavia.community.mvp.ui.activity.SnsWeibaDetailActivity;
import com.ixlavia.community.mvp.ui.adapter.SnsGroupAdapter;
import com.ixlavia.community.mvp.ui.event.SnsGroupFocusEvent;
import com.ixlavia.community.mvp.ui.event.SnsLoginEvent;
import com.ixlavia.community.mvp.ui.event.SnsLogoutEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import org.simple.eventbus.Subscriber;

public class SnsGroupFragment extends BaseFragment<SnsGroupPresenter> implements SnsGroupContract.View {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * Inflated root, kept so that initView can hand back the same view tree when the fragment's
     * view is created again.
     */
    private View mView;
    /**
     * Next page to request, counted from 1. It is reset to 1 for any full reload and raised only
     * in addData after a non-empty page, so a failed request is retried with the same number.
     */
    private int mCurrentPage = 1;
    private SnsGroupAdapter mGroupAdapter;

    public static SnsGroupFragment newInstance() {
        return new SnsGroupFragment();
    }

    /**
     * Opts into the event bus; the three tagged subscriber methods at the end rely on it to
     * receive login, logout and group-focus events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSnsGroupComponent.builder()
                .appComponent(appComponent)
                .snsGroupModule(new SnsGroupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that was inflated earlier may still be attached to the container it was shown in.
        // It is detached first because Android refuses to add a view that already has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.sns_fragment_group, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shared image loader comes from the application component and is passed to the
        // adapter for row images.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        DividerLine divider = new DividerLine(1);
        divider.setSize(1);
        divider.setColor(0xffdddddd);
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mGroupAdapter = new SnsGroupAdapter(mContext, imageLoader);
        mGroupAdapter.setLoadMoreView(new CustomLoadMoreView());
        mGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the group detail screen with that row's weiba_id and class_id.
                SnsWeibaDetailActivity.startActivity(mContext, mGroupAdapter.getItem(position).getWeiba_id(),
                        mGroupAdapter.getItem(position).getClass_id());
            }
        });
        // Load-more asks for mCurrentPage, which addData has already moved one past the last page
        // received.
        mGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mGroupAdapter);

        mSwipeRefresh.setColorSchemeResources(R.color.color_app);
        // Pull-to-refresh and the retry button both restart from page 1; the retry also shows the
        // loading state while the request runs.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            getData();
        });
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("等待分配中");
            mLoadingLayout.setRetryListener(v -> {
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            });
        }

        getData();
    }

    /**
     * The two guards keep a request from going out before injection has set the presenter or
     * before initData has built the adapter, for example when a bus event arrives early.
     */
    private void getData() {
        if (mPresenter == null) {
            return;
        }
        if (mGroupAdapter == null) {
            return;
        }
        mPresenter.getGroupData(mCurrentPage);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the swipe spinner is stopped here; addData and getError switch the loading layout.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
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

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * A null or empty result on page 1 means there is nothing to show, so the empty layout
     * appears. On a later page it marks the load-more footer as failed. In both cases the page
     * number stays the same.
     */
    @Override
    public void addData(SnsGroupDataBean dataBean) {
        if (dataBean == null || dataBean.getList() == null
                || dataBean.getList().size() == 0) {
            if (mCurrentPage == 1) {
                if (mLoadingLayout != null) {
                    mLoadingLayout.showEmpty();
                }
            } else {
                mGroupAdapter.loadMoreFail();
            }
        } else {
            // Page 1 replaces the adapter contents, so a refresh drops old rows; later pages
            // append.
            if (mCurrentPage == 1) {
                mGroupAdapter.setNewData(dataBean.getList());
            } else {
                mGroupAdapter.addData(dataBean.getList());
            }

            // Load-more stops once the adapter holds as many rows as the reported total. For
            // example, with a total of 25 and pages of 10, 10 and 5 rows, the size reaches 25
            // after the third page and loadMoreEnd is called.
            if (dataBean.getTotal() == mGroupAdapter.getData().size()) {
                mGroupAdapter.loadMoreEnd();
            } else {
                mGroupAdapter.loadMoreComplete();
            }
            mCurrentPage++;

            if (mLoadingLayout != null) {
                mLoadingLayout.showContent();
            }
        }
    }

    @Override
    public void addGroupSuccess(int wId) {
    }

    @Override
    public void addGroupError() {

    }

    /**
     * A failure on page 1 shows the error layout with its retry button. On a later page the footer
     * shows a failed load-more, and because mCurrentPage was not advanced, the next attempt asks
     * for the same page.
     */
    @Override
    public void getError() {
        if (mCurrentPage == 1) {
            if (mLoadingLayout != null) {
                mLoadingLayout.showError();
            }
        } else {
            mGroupAdapter.loadMoreFail();
        }
    }

    /**
     * The three overloads are told apart by event type and tag, and each one reloads the list from
     * page 1.
     */
    @Subscriber(tag = "LOGIN")
    private void updateWithTag(SnsLoginEvent snsLoginEvent) {
        mCurrentPage = 1;
        getData();
    }

    @Subscriber(tag = "LOGOUT")
    private void updateWithTag(SnsLogoutEvent snsLogoutEvent) {
        mCurrentPage = 1;
        getData();
    }

    @Subscriber(tag = "GROUP_FOCUS")
    private void updateWithTag(SnsGroupFocusEvent groupFocusEvent) {
        mCurrentPage = 1;
        getData();
    }
}
