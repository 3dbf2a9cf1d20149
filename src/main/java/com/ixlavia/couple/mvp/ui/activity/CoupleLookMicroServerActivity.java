/*
 * Lists public accounts. On start it shows a loading dialog and asks CoupleHttpServiceManager for
 * all micro servers, with the activity itself as the listener. The success callback appends the
 * returned items to the adapter, shows or hides the empty view, and closes the dialog. The failure
 * callback only closes the dialog. Tapping a row opens CouplePublicAccountActivity with that
 * item's account.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.database.model.CoupleMicroServer;
import com.ixlavia.couple.mvp.ui.adapter.CoupleMicroServerLookViewAdapter;
import com.ixlavia.couple.mvp.ui.listener.CoupleHttpRequestListener;
import com.ixlavia.couple.mvp.ui.listener.CoupleOnItemClickedListener;
import com.ixlavia.couple.network.http.CoupleHttpServiceManager;
import com.ixlavia.couple.network.http.CoupleOriginalCall;
import com.ixlavia.couple.network.result.CoupleMicroServerListResult;
import com.ixlavia.couple.widget.CoupleGlobalEmptyView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 公众号列表
 */
public class CoupleLookMicroServerActivity extends BaseActivity implements CoupleOnItemClickedListener, CoupleHttpRequestListener<CoupleMicroServerListResult> {

    /**
     * These three views are assigned by CoupleLookMicroServerActivity_ViewBinding, so they are
     * null until binding has run and become null again after unbind.
     */
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    CoupleGlobalEmptyView emptyView;
    private CoupleMicroServerLookViewAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.couple_activity_loadmore_recyclerview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 closes the screen, and other title bar actions do nothing.
                if (action == 2) {
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoupleMicroServerLookViewAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(this);

        //请求公众号列表
        performLookListRequest();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onItemClicked(Object item, View view) {
        //点击进入公众号详情
        String account = ((CoupleMicroServer) item).account;
        Bundle data = new Bundle();
        data.putString("ServerAccount", account);
        Intent intent = new Intent(this, CouplePublicAccountActivity.class);
        intent.putExtras(data);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onHttpRequestSucceed(CoupleMicroServerListResult result, CoupleOriginalCall originalCall) {
        // An empty result adds nothing, but switchEmptyView still runs afterwards, so an empty
        // list shows the empty view.
        if (result.isNotEmpty()) {
            adapter.addAll(result.dataList);
        }
        switchEmptyView();
        closeLoading();
    }

    @Override
    public void onHttpRequestFailure(Exception apiError, CoupleOriginalCall originalCall) {
        // The empty view keeps whatever state it had before the failed request.
        closeLoading();
    }

    private void performLookListRequest() {
        // The loading dialog opened here is closed by whichever of the two callbacks fires.
        disPlayLoading(getString(R.string.couple_tips_list_loading));
        CoupleHttpServiceManager.queryAllMicroServer(this);
    }

    private void switchEmptyView() {
        // Visibility depends on what the adapter holds, not on the last response, so items added
        // earlier keep the empty view hidden.
        if (adapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

}
