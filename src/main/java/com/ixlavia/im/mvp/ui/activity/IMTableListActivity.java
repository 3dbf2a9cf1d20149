/*
 * Shows the list of table entries for one group. The static launcher puts the group id into the
 * intent extras, and initData reads it back, wires the title bar, list and loading view, then asks
 * the presenter for the list. The presenter answers through addTableList or getError, which switch
 * the LoadingLayout between its content, empty and error states. Tapping a row opens a web page
 * for that entry, and the retry action on the error state repeats the same request.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.im.R;
import com.ixlavia.im.R2;
import com.ixlavia.im.app.IMHelper;
import com.ixlavia.im.di.component.DaggerIMTableListComponent;
import com.ixlavia.im.di.module.IMTableListModule;
import com.ixlavia.im.mvp.contract.IMTableListContract;
import com.ixlavia.im.mvp.model.bean.IMTableBean;
import com.ixlavia.im.mvp.presenter.IMTableListPresenter;
import com.ixlavia.im.mvp.ui.adapter.IMTableAdapter;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class IMTableListActivity extends BaseActivity<IMTableListPresenter> implements IMTableListContract.View {
    public static final String EXTRA_IM_GROUP_ID = "groupId";
    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    private IMTableAdapter mAdapter;

    private String groupId;

    /**
     * Callers pass the group id here; initData reads it back under EXTRA_IM_GROUP_ID.
     */
    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, IMTableListActivity.class);
        Bundle args = new Bundle();
        args.putString(EXTRA_IM_GROUP_ID, groupId);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module bound to this view;
        // inject fills mPresenter, which getData checks before use.
        DaggerIMTableListComponent
                .builder()
                .appComponent(appComponent)
                .iMTableListModule(new IMTableListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_imtable_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Assumes the screen was opened through startActivity, so the extras bundle exists and
        // holds the group id.
        groupId = getIntent().getExtras().getString(EXTRA_IM_GROUP_ID);

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action code 2 closes this screen; every other action is ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMTableAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page address carries the tapped item's ID, plus the current user name and
                // status from IMHelper, as query parameters.
                IMCommonWebActivity.startActivity(IMTableListActivity.this,
                        "http://study.example/message/form/write?messageId=" + mAdapter.getItem(position).getID() + "&userId=" + IMHelper.getInstance().getCurrentUsernName() + "&status=" + IMHelper.getInstance().getStatus());
            }
        });
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the layout back into its loading state before repeating the request, so the
                // error view is not left up while waiting.
                mLoading.showLoading();
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Both guards make the request a no-op until injection and initData have set the presenter
        // and the adapter.
        if (mPresenter == null) return;
        if (mAdapter == null) return;

        mPresenter.getTableList(groupId);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void addTableList(List<IMTableBean> beans) {
        // A null or empty result shows the empty state; otherwise setNewData replaces the
        // adapter's whole list rather than appending to it.
        if (beans != null && beans.size() > 0) {
            mAdapter.setNewData(beans);
            mLoading.showContent();
        } else {
            mLoading.showEmpty();
        }
    }

    @Override
    public void getError(String error) {
        // The error text is not displayed; only the error state is shown, and its retry listener
        // calls getData again.
        mLoading.showError();
    }
}
