/*
 * Shows an order's logistics: the carrier, the waybill number, a delivery-state label and a list
 * of tracking entries. startActivity packs the student id, waybill code and status into extras,
 * and initData reads them back. initData then sets up the title bar, loading layout and list, and
 * asks the injected presenter for data. The presenter answers through loadSuccess, which fills the
 * header and shows either the entries or an empty state. It can also answer through showError,
 * whose retry button repeats the same request.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.di.component.DaggerLearnOrderLogisticsComponent;
import com.ixlavia.learnservice.mvp.contract.LearnOrderLogisticsContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnOrderLogisticsDataBean;
import com.ixlavia.learnservice.mvp.presenter.LearnOrderLogisticsPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnOrderLogisticsAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class LearnOrderLogisticsActivity extends BaseActivity<LearnOrderLogisticsPresenter> implements LearnOrderLogisticsContract.View {
    @BindView(R2.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R2.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_company)
    TextView tvCompany;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.loading)
    LoadingLayout loading;
    /**
     * Read from the extras in initData; when no extras arrive, the ids stay null and status stays
     * 0.
     */
    private String studentId;
    private String waybillCode;
    private int status;

    private LearnOrderLogisticsAdapter mAdapter;

    /**
     * The waybill code is stored under the distributeId key, and initData reads it back under that
     * same key.
     */
    public static void startActivity(Context context, String studentId, String waybillCode, int status){
        Intent intent = new Intent(context,LearnOrderLogisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("studentId",studentId);
        bundle.putString("distributeId",waybillCode);
        bundle.putInt("status", status);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects mPresenter,
     * which getData calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnOrderLogisticsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_order_logistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null){
            studentId = getIntent().getExtras().getString("studentId");
            waybillCode = getIntent().getExtras().getString("distributeId");
            status = getIntent().getExtras().getInt("status");
        }

        titleBar.getCenterTextView().setText("物流详情");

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
        // Retry switches the layout back to loading before requesting again, so the error view
        // does not stay on screen during the new request.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LearnOrderLogisticsAdapter();
        recyclerview.setAdapter(mAdapter);

        // Status values 1, 2 and 3 each set one delivery label; any other value, including 0 from
        // missing extras, leaves tvState as the layout defines it.
        if (status == 1){
            tvState.setText("待配送");
        }else if (status == 2){
            tvState.setText("待收货");
        }else if (status == 3){
            tvState.setText("已收货");
        }

        getData();
    }

    /**
     * Left empty; the loading, empty, error and content states are shown through the LoadingLayout
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
     * With a bean, the header shows carrier and waybill; for example, two detail entries go to the
     * adapter and show the content, while a null or empty list shows the empty view. A null bean
     * shows the empty view and leaves tvCompany untouched.
     */
    @Override
    public void loadSuccess(LearnOrderLogisticsDataBean dataBean) {
        if (dataBean != null){
            tvCompany.setText("承运公司："+dataBean.getLogisticsComp()+"\n运单编号："+dataBean.getWaybillCode());
            if (dataBean.getLogisticsDetails() == null || dataBean.getLogisticsDetails().size() == 0){
                loading.showEmpty();
            }else{
                mAdapter.setNewData(dataBean.getLogisticsDetails());
                loading.showContent();
            }
        }else {
            loading.showEmpty();
        }
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Does nothing when no presenter was injected, which leaves the loading layout in whatever
     * state it was in.
     */
    private void getData(){
        if (mPresenter != null)
            mPresenter.loadLogistics(studentId, waybillCode);
    }

}
