/*
 * Lists the student's textbook orders, with pull-to-refresh, retry and two per-row actions.
 * initData wires the adapter and listeners, then makes the first request through getData, which
 * asks the presenter for the orders of LearnServiceConstants.LEARN_STUDENT_ID. The presenter
 * answers through addTextbookOrderList or loadOrderListError, which switch the LoadingLayout
 * between content, empty and error, and through hideLoading, which stops the refresh spinner.
 * Confirming receipt goes through a dialog to checkGetBook, and success reloads the whole list.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnTextbookMyOrderComponent;
import com.ixlavia.learnservice.di.module.LearnTextbookMyOrderModule;
import com.ixlavia.learnservice.mvp.contract.LearnTextbookMyOrderContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookOrderBean;
import com.ixlavia.learnservice.mvp.presenter.LearnTextbookMyOrderPresenter;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderLogisticsActivity;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnTextBookMyOrderListAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class LearnTextbookMyOrderFragment extends BaseFragment<LearnTextbookMyOrderPresenter> implements LearnTextbookMyOrderContract.View {

    @BindView(R2.id.loadingView)
    LoadingLayout mLoadingLayout;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private View mView;

    private LearnTextBookMyOrderListAdapter mAdapter;

    public static LearnTextbookMyOrderFragment newInstance() {
        return new LearnTextbookMyOrderFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLearnTextbookMyOrderComponent
                .builder()
                .appComponent(appComponent)
                .learnTextbookMyOrderModule(new LearnTextbookMyOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root is detached from any old container before reuse, since a view that has a
        // parent cannot be added to another one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.learn_fragment_textbook_my_order, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LearnTextBookMyOrderListAdapter(mContext);

        //购买教材item的单击监听事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_check_logistics) { //查看物流
                    LearnOrderLogisticsActivity.startActivity(mContext, LearnServiceConstants.LEARN_STUDENT_ID, mAdapter.getItem(position).getDistributeId()
                    , mAdapter.getItem(position).getStatus());
                } else if (view.getId() == R.id.btn_confirm_receipt) {
                    checkGet(mAdapter.getItem(position).getDistributeId());
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mSwipeLayout.setColorSchemeResources(R.color.color_app);
        //刷新数据
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        //点击重试
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                getData();
            }
        });
        getData();
    }

    //获取教材订单列表
    private void getData(){
        // Without a presenter the request is skipped and no callback follows, so the loading
        // layout and spinner keep their current state.
        if (mPresenter == null) {
            return;
        }
        mPresenter.queryTextbookOrderList(LearnServiceConstants.LEARN_STUDENT_ID);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only a user's pull sets the spinner refreshing, so after a first load or a retry there
        // is nothing to stop here.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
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
    public void addTextbookOrderList(List<LearnTextbookOrderBean> lists) {
        // A null or empty result shows the empty state, and any rows the adapter held before stay
        // hidden behind it. A non-empty result replaces the rows and shows the content.
        if (lists != null && lists.size() > 0) {
            mAdapter.setNewData(lists);
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void loadOrderListError(String message) {
        // The message is dropped; the error state's retry listener is what starts a new request.
        mLoadingLayout.showError();
    }

    @Override
    public void checkGetBookSuccess() {
        // After a confirmed receipt the whole list is fetched again, so the row shows its new
        // status.
        getData();
    }

    @Override
    public void checkGetBookError(String message) {
        disPlayGeneralMsg(message);
    }

    //弹窗确认后发送确认收货的请求
    private void checkGet(final String distributeId) {
        // The dialog ignores outside touches, so only its buttons close it. The left one just
        // dismisses; the right one sends the receipt request for the captured distribute id and
        // then dismisses.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.btnNum(2);
        dialog.btnText("取消", "确认收货");
        dialog.content("是否确认收货？");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (mPresenter != null) {
                    mPresenter.checkGetBook(LearnServiceConstants.LEARN_STUDENT_ID, distributeId);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void loadData() {

    }

}
