/*
 * Shows a list of receipt items with pull-to-refresh and loading, empty and error states. initData
 * sets up the views and then requests data. getDatas puts the id card and school code constants
 * into a map, passes it through LearnSignUtils.getReceiptParams and asks the injected presenter
 * for receipts. The presenter answers through onLoadSuccess or onLoadFailure, which switch the
 * loading layout's state, and through hideLoading, which stops the refresh spinner. An event-bus
 * event tagged "LearnNewReceipt" makes the adapter redraw its current items without a new request.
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

import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnNewReceiptComponent;
import com.ixlavia.learnservice.mvp.contract.LearnNewReceiptContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnNewReceiptBean;
import com.ixlavia.learnservice.mvp.presenter.LearnNewReceiptPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnNewReceiptAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnNewReceiptEvent;
import com.ixlavia.learnservice.utils.LearnSignUtils;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class LearnNewReceiptFragment extends BaseFragment<LearnNewReceiptPresenter> implements LearnNewReceiptContract.View {


    /**
     * Filled from the inflated layout by the view binding. These fields are null outside the bound
     * view's lifetime, and hideLoading guards swipeRefresh for that reason.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Created in initViews, so it is null until initData has run.
     */
    private LearnNewReceiptAdapter mAdapter;

    /**
     * Holds the inflated root across view recreations, so the layout is inflated only once per
     * fragment instance.
     */
    private View mView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component, with this fragment as the contract view,
        // and injects mPresenter.
        DaggerLearnNewReceiptComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its old parent
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            // A view that still has a parent cannot be added to a new container; Android throws in
            // that case, so the view is detached first.
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.learn_fragment_new_receipt, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must come first, because the request's callbacks use mAdapter and the loading
        // layout's configured states.
        initViews();
        getDatas();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh spinner is stopped here. The loading layout's state is switched
        // by onLoadSuccess and onLoadFailure.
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
    public void onDestroy() {
        mAdapter.clear();
        super.onDestroy();
    }

    @Override
    public void onLoadSuccess(List<LearnNewReceiptBean> data) {
        // A null list and an empty list both show the empty state. In that case the adapter's
        // previous items are left untouched.
        if (data == null || data.size() == 0) {
            loading.showEmpty();
        } else {
            // Items go to the adapter before the content state is shown, so the list is never
            // revealed empty.
            mAdapter.setNewData(data);
            loading.showContent();
        }
    }

    @Override
    public void onLoadFailure() {
        loading.showError();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    private void getDatas() {
        // The raw fields go in first. getReceiptParams turns them into the map that the presenter
        // actually sends.
        Map<String, Object> map = new HashMap<>();
        map.put("idcard", LearnServiceConstants.IDCARD);
        map.put("school_code", LearnServiceConstants.SCHOOL_CODE);
        Map<String, Object> params = LearnSignUtils.getReceiptParams(map);
        // With no injected presenter, no request is made and the layout keeps its current state.
        if (mPresenter != null) {
            mPresenter.getReceipt(params);
        }
    }

    private void initViews() {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        // Retry switches to the loading state before asking again, so the error view is replaced
        // while the request runs.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getDatas();
            }
        });

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        // A pull repeats the same request. hideLoading stops the spinner when the presenter
        // reports back.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });

        // A 1-unit light grey divider is drawn between rows.
        DividerLine dividerLine = new DividerLine(LinearLayoutManager.VERTICAL);
        dividerLine.setSize(1);
        dividerLine.setColor(0xFFDDDDDD);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
        mAdapter = new LearnNewReceiptAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs for events posted with this tag and redraws the existing items in place; nothing is
     * fetched again.
     */
    @Subscriber(tag = "LearnNewReceipt")
    private void updateWithTag(LearnNewReceiptEvent event) {
        mAdapter.notifyDataSetChanged();
    }


}
