/*
 * Shows the notices of one chat group as a vertical list. startActivity puts the group id in the
 * intent extras. After the Dagger component injects the presenter, initData reads the id back,
 * wires up the title bar, list adapter and retry button, and calls getData to ask the presenter
 * for the list. The presenter answers through addNoticeList or getError, which switch the
 * LoadingLayout between its content, empty and error states. Tapping a notice opens its detail
 * page in a web activity.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixlavia.im.di.component.DaggerIMNoticeListComponent;
import com.ixlavia.im.di.module.IMNoticeListModule;
import com.ixlavia.im.mvp.contract.IMNoticeListContract;
import com.ixlavia.im.mvp.model.bean.IMNoticeBean;
import com.ixlavia.im.mvp.presenter.IMNoticeListPresenter;
import com.ixlavia.im.mvp.ui.adapter.IMNoticeAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 聊天公告的列表
 */
public class IMNoticeListActivity extends BaseActivity<IMNoticeListPresenter> implements IMNoticeListContract.View {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;

    /**
     * Key under which startActivity stores the group id and initData reads it back.
     */
    public static final String EXTRA_IM_GROUP_ID="groupId";

    private String groupId;

    private IMNoticeAdapter mAdapter;

    /**
     * The group id passed here is the only extra that initData reads.
     */
    public static void startActivity(Context context,String groupId){
        Intent intent=new Intent(context,IMNoticeListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(EXTRA_IM_GROUP_ID,groupId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIMNoticeListComponent
                .builder()
                .appComponent(appComponent)
                .iMNoticeListModule(new IMNoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.im_activity_imnotice_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The group id must be read first, because getData at the end of this method sends it to
        // the presenter.
        groupId=getIntent().getExtras().getString(EXTRA_IM_GROUP_ID);

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action== CommonTitleBar.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });

        final ImageLoader imageLoader= ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is given the app-wide image loader taken from the AppComponent.
        mAdapter=new IMNoticeAdapter(imageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail page is chosen by the tapped notice's ID, with the current user name
                // and status from IMHelper appended as query parameters.
                IMCommonWebActivity.startActivity(IMNoticeListActivity.this,
                        "http://app.example/message/notice/detail?messageId="+mAdapter.getItem(position).getID()+
                                "&userId="+ IMHelper.getInstance().getCurrentUsernName()+"&status="+IMHelper.getInstance().getStatus());
            }
        });

        // Retry puts the layout back into its loading state before fetching again; the answer then
        // replaces that state with content, empty or error.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoading.showLoading();
                getData();
            }
        });

        getData();
    }

    /**
     * Does nothing until both the presenter is injected and the adapter exists, so a call made
     * before initData has built the list is dropped.
     */
    private void getData(){
        if(mPresenter==null){
            return;
        }
        if(mAdapter==null){
            return;
        }
        mPresenter.getNoticeList(groupId);
    }

    /**
     * Left empty; loading feedback on this screen comes only from the states of mLoading.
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

    @Override
    public void addNoticeList(List<IMNoticeBean> list) {
        // Only a non-empty list replaces the adapter data. A null or empty list shows the empty
        // state and leaves any earlier rows in the adapter.
        if(list!=null&&list.size()>0){
            mAdapter.setNewData(list);
            mLoading.showContent();
        }else {
            mLoading.showEmpty();
        }
    }

    @Override
    public void getError(String msg) {
        // The message is not shown; the error state offers the retry wired up in initData.
        mLoading.showError();
    }
}
