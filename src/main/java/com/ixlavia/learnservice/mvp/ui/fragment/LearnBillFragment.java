/*
 * Shows the current user's receipt list. initData wires error retry, pull-to-refresh and item
 * clicks, then asks the presenter for data. The presenter answers through onLoadSuccess or
 * onLoadFailure, which switch the loading layout between its empty, content and error states.
 * hideLoading stops the refresh spinner. Request fields come from shared static constants run
 * through LearnSignUtils, and the inflated root is cached in mView so a re-created view reuses it.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnBillComponent;
import com.ixlavia.learnservice.mvp.contract.LearnBillContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnBillBean;
import com.ixlavia.learnservice.mvp.presenter.LearnBillPresenter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnBillSeeActivity;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnBillAdapter;
import com.ixlavia.learnservice.utils.LearnSignUtils;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 票据查看的Fragment
 */

public class LearnBillFragment extends BaseFragment<LearnBillPresenter> implements LearnBillContract.View {

    /**
     * These fields are filled by the binding class after the layout is inflated and set back to
     * null when it unbinds.
     */
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Cached root view, kept so that initView can hand back the same inflated tree instead of
     * inflating again.
     */
    private View mView;
    private LearnBillAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLearnBillComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view must be detached from its old parent first, because a view that still
        // has a parent cannot be added to another container.
        if (mView != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.learn_fragment_bill, container, false);
        return mView;
    }

    /**
     * Left empty; the first request is made at the end of initData instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry switches to the loading state before requesting again, so the error screen goes
        // away at once.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getDatas();
            }
        });
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh requests again without changing the loading layout; the spinner
                // is cleared later in hideLoading.
                getDatas();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LearnBillAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item's receipt URL, fetched from the
                // adapter by position.
                LearnBillSeeActivity.startActivity(mContext, mAdapter.getItem(position).getReceiptUrl());
            }
        });
        // Initial load, run only after every listener is in place so that an early failure can
        // still be retried.
        getDatas();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // swipeRefresh is null once the bindings are cleared, so a response that arrives after the
        // view is gone must not touch it.
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onLoadSuccess(List<LearnBillBean> billBeanList) {
        // A null list and an empty list both show the empty state, and the adapter keeps whatever
        // data it held before.
        if (billBeanList == null || billBeanList.size() == 0) {
            loading.showEmpty();
        } else {
            mAdapter.setNewData(billBeanList);
            loading.showContent();
        }
    }

    @Override
    public void onLoadFailure() {
        loading.showError();
    }

    /**
     * Builds the request from static user and school values, sending the school code twice as
     * school_code and extendCode. LearnSignUtils then produces the map that is actually sent.
     */
    private void getDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", LearnServiceConstants.LEARN_USER_PHONE);
        map.put("identity_card", LearnServiceConstants.IDCARD);
        map.put("school_code", LearnServiceConstants.SCHOOL_CODE);
        map.put("extendCode", LearnServiceConstants.SCHOOL_CODE);
        Map<String, Object> paramsMap = LearnSignUtils.getReceiptParams(map);
        // If no presenter has been injected, the request is skipped without any message.
        if (mPresenter != null) {
            mPresenter.getBill(paramsMap);
        }
    }
}
