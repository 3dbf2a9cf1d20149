/*
 * Lists the sub-bills of one order and sends pay or cancel requests for single bills.
 * startActivity puts the order number in the extras. initData reads it, wires the title bar, the
 * loading layout's retry button and the item buttons, then calls getData. Each request passes the
 * presenter a map with the order or bill number and the user phone, run through
 * LearnSignUtils.getReceiptParams. The presenter answers through the contract callbacks, and a
 * successful cancel reloads the list.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixlavia.learnservice.di.component.DaggerLearnOrderSonBillComponent;
import com.ixlavia.learnservice.mvp.contract.LearnOrderSonBillContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderPaymentDetailBean;
import com.ixlavia.learnservice.mvp.presenter.LearnOrderSonBillPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnOrderSonBillAdapter;
import com.ixlavia.learnservice.utils.LearnSignUtils;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ezy.ui.layout.LoadingLayout;

/**
 * 我的订单（子单）：一个订单的子账单，未缴的可以去缴费，部分类型可以取消
 */
public class LearnOrderSonBillActivity extends BaseActivity<LearnOrderSonBillPresenter> implements LearnOrderSonBillContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.loading)
    LoadingLayout loading;

    /**
     * Read from the intent in initData; it stays null when the activity starts without extras, and
     * getData then sends a null order number.
     */
    private String orderSn;
    private LearnOrderSonBillAdapter mAdapter;

    /**
     * Callers should open the screen through this method so the "order_sn" key matches what
     * initData reads.
     */
    public static void startActivity(Context context, String orderSn) {
        Intent intent = new Intent(context, LearnOrderSonBillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", orderSn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnOrderSonBillComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_order_son_bill;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            orderSn = getIntent().getExtras().getString("order_sn");
        }
        titleBar.getCenterTextView().setText("我的订单");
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
        // Showing the spinner before requesting again moves the layout out of its error state
        // right away.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new LearnOrderSonBillAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the item and the presenter are checked, and a null in either ignores the
                // click.
                LearnOrderPaymentDetailBean bean = mAdapter.getItem(position);
                if (bean == null || mPresenter == null) return;
                Map<String, Object> map = new HashMap<>();
                map.put("order_bills_sn", bean.getOrder_bills_sn());
                map.put("phone", LearnServiceConstants.LEARN_USER_PHONE);
                // Both buttons send the same map; only the view id chooses the request, and a
                // child click from any other id builds the map but sends nothing.
                if (view.getId() == R.id.payment_submit) {
                    mPresenter.payment(LearnSignUtils.getReceiptParams(map));
                } else if (view.getId() == R.id.payment_cancel) {
                    mPresenter.cancelOrderBill(LearnSignUtils.getReceiptParams(map));
                }
            }
        });
        getData();
    }

    /**
     * Used for the first load, for retry and after a cancel; with no presenter it sends nothing.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", orderSn);
        map.put("phone", LearnServiceConstants.LEARN_USER_PHONE);
        if (mPresenter != null) {
            mPresenter.getOrderDetail(LearnSignUtils.getReceiptParams(map));
        }
    }

    @Override
    public void onLoadSuccess(List<LearnOrderPaymentDetailBean> list) {
        // A null or empty list shows the empty state and leaves the adapter's earlier data in
        // place.
        if (list == null || list.size() == 0) {
            loading.showEmpty();
        } else {
            mAdapter.setNewData(list);
            loading.showContent();
        }
    }

    @Override
    public void onLoadFailure() {
        loading.showError();
    }

    /**
     * 缴费接口给出的是支付网页的地址，在缴费网页里打开
     */
    @Override
    public void paymentSuccess(String info) {
        // The returned string is passed unchanged as the page URL.
        LearnPayWebActivity.startActivity(this, "缴费", info);
    }

    @Override
    public void paymentFail() {
        disPlayFailMsg("发起缴费失败，请重试");
    }

    @Override
    public void cancelSuccess() {
        disPlayGeneralMsg("取消成功");
        // Reloads the whole list rather than editing the adapter in place.
        getData();
    }

    @Override
    public void cancelFail(String msg) {
        disPlayFailMsg(msg);
    }

    @Override
    public void showLoading() {
        disPlayLoading();
    }

    @Override
    public void hideLoading() {
        closeLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
