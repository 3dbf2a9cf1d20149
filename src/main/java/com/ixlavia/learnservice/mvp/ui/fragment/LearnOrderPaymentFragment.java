/*
 * Shows the user's orders in a list with pull-to-refresh and loading, empty and error states, and
 * opens a tapped order either on a web payment page or on its sub-bill screen. initData sets up
 * the views and then calls getDatas. getDatas passes a map of the phone and school code constants
 * through LearnSignUtils.getReceiptParams and asks the presenter for the order list. Results
 * arrive in onLoadSuccess or onLoadFailure. The empty state uses its own layout, whose txtGo view
 * posts a "NoOrder" event and finishes the host activity.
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
import com.ixlavia.commonres.event.NoOrderEvent;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnOrderPaymentComponent;
import com.ixlavia.learnservice.mvp.contract.LearnOrderPaymentContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentBean;
import com.ixlavia.learnservice.mvp.presenter.LearnOrderPaymentPresenter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderSonBillActivity;
import com.ixlavia.learnservice.mvp.ui.activity.LearnPayWebActivity;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnOrderPaymentAdapter;
import com.ixlavia.learnservice.utils.LearnSignUtils;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 订单缴费Fragment
 */

public class LearnOrderPaymentFragment extends BaseFragment<LearnOrderPaymentPresenter> implements LearnOrderPaymentContract.View {


    /**
     * Filled from the inflated layout by the view binding. These fields are null outside the bound
     * view's lifetime, hence the null check in hideLoading.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Created in initViews. The item click handler reads orders from it by position.
     */
    private LearnOrderPaymentAdapter mAdapter;

    /**
     * Holds the inflated root across view recreations, so the layout is inflated only once per
     * fragment instance.
     */
    private View mView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component, with this fragment as the contract view,
        // and injects mPresenter.
        DaggerLearnOrderPaymentComponent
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
            // A view that still has a parent cannot be added to a new container, so it is detached
            // before being returned.
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.learn_fragment_order_payment, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initViews must come first, because the request's callbacks rely on mAdapter and the
        // custom empty layout being set.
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
        // Only the refresh spinner is stopped here. The loading layout's state is switched by
        // onLoadSuccess and onLoadFailure.
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onLoadSuccess(List<LearnOrderPaymentBean> data) {
        // A null list and an empty list both show the custom empty layout. The adapter keeps
        // whatever items it had before.
        if (data == null || data.size() == 0) {
            loading.showEmpty();
        } else {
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
        Map<String, Object> map = new HashMap<>();
        // This request is keyed by phone instead of id card but goes through the same parameter
        // helper as the receipt list.
        map.put("phone", LearnServiceConstants.LEARN_USER_PHONE);
        map.put("school_code", LearnServiceConstants.SCHOOL_CODE);
        Map<String, Object> params = LearnSignUtils.getReceiptParams(map);
        // With no injected presenter, no request is made.
        if (mPresenter != null) {
            mPresenter.getOrderList(params);
        }
    }

    private void initViews() {
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches to the loading state before asking again, so the error view is
                // replaced while the request runs.
                loading.showLoading();
                getDatas();
            }
        });
        // Replaces the default empty view. The listener below runs when this layout is inflated,
        // which is why txtGo is looked up inside the inflated view.
        loading.setEmpty(R.layout.learn_layout_order_empty);
        loading.setOnEmptyInflateListener(new LoadingLayout.OnInflateListener() {
            @Override
            public void onInflate(View view) {
                view.findViewById(R.id.txtGo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event goes out before the activity is finished. getLifecycleActivity
                        // is null once the fragment is detached, and finish is skipped in that
                        // case.
                        EventBus.getDefault().post(new NoOrderEvent(), "NoOrder");
                        if(getLifecycleActivity()!=null){
                            getLifecycleActivity().finish();
                        }
                    }
                });
            }
        });


        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_app));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the same request. hideLoading stops the spinner afterwards.
                getDatas();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new LearnOrderPaymentAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Order status 1 opens the payment web page with that order's pay URL under a
                // fixed title. Every other status opens the sub-bill screen for its order_sn. For
                // example, a tap on position 2 whose order has status 1 loads item 2's pay URL,
                // while status 2 would open the sub-bill screen.
                if (mAdapter.getItem(position).getOrder_status() == 1) {
                    LearnPayWebActivity.startActivity(mContext, "缴费", mAdapter.getItem(position).getOrder_pay_url());
                } else {
                    LearnOrderSonBillActivity.startActivity(mContext, mAdapter.getItem(position).getOrder_sn());
                }
            }
        });
    }


}
