/*
 * Shows chat history a page at a time. The static starters put a group id, user id, date and
 * optionally a type into extras. initData reads these, sets up the list, refresh and retry
 * handlers and asks for page 0. getData sends those values, the current user name and mCurrentPage
 * to the presenter with a page size of 10, and the presenter answers through addChatRecord,
 * getError and hideLoading. mCurrentPage is the only paging state.
 */
package com.ixlavia.im.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.ixlavia.im.di.component.DaggerIMChatRecordComponent;
import com.ixlavia.im.di.module.IMChatRecordModule;
import com.ixlavia.im.mvp.contract.IMChatRecordContract;
import com.ixlavia.im.mvp.model.bean.IMChatRecordDataBean;
import com.ixlavia.im.mvp.presenter.IMChatRecordPresenter;
import com.ixlavia.im.mvp.ui.adapter.IMChatRecordAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.Collections;

public class IMChatRecordActivity extends BaseActivity<IMChatRecordPresenter> implements IMChatRecordContract.View {
    public static final String EXTRA_TYPE_PERSONAL = "0";
    public static final String EXTRA_TYPE_GROUP = "1";

    public static final String EXTRA_IM_TYPE="type";
    public static final String EXTRA_IM_GROUP_ID = "groupId";
    public static final String EXTRA_IM_USER_ID = "userId";
    public static final String EXTRA_IM_DATE = "date";

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loading)
    LoadingLayout mLoading;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private IMChatRecordAdapter mAdapter;
    private String getType;
    /**
     * Index of the next page to request; it starts at 0 and rises only when a page with content
     * arrives, so a failed or empty request leaves the same index for the next try.
     */
    private int mCurrentPage = 0;
    private String groupId;
    private String userId;
    private String date;

    /**
     * Leaves out the type extra, so initData falls back to EXTRA_TYPE_GROUP.
     */
    public static void startActivity(Context context,String g_id,String u_id,String getDatas) {
        Intent intent = new Intent(context, IMChatRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_GROUP_ID,g_id);
        bundle.putString(EXTRA_IM_USER_ID,u_id);
        bundle.putString(EXTRA_IM_DATE,getDatas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void startActivity(Context context,String getType,String g_id,String u_id,String getDatas) {
        Intent intent = new Intent(context, IMChatRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IM_TYPE,getType);
        bundle.putString(EXTRA_IM_GROUP_ID,g_id);
        bundle.putString(EXTRA_IM_USER_ID,u_id);
        bundle.putString(EXTRA_IM_DATE,getDatas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerIMChatRecordComponent.builder()
                .appComponent(appComponent)
                .iMChatRecordModule(new IMChatRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.im_activity_imchat_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // Missing extras take these defaults: type becomes the group value and groupId an
            // empty string, while userId and date become null; with no extras at all, all four
            // fields stay null.
            getType=getIntent().getExtras().getString(EXTRA_IM_TYPE,EXTRA_TYPE_GROUP);
            groupId=getIntent().getExtras().getString(EXTRA_IM_GROUP_ID,"");
            userId=getIntent().getExtras().getString(EXTRA_IM_USER_ID);
            date=getIntent().getExtras().getString(EXTRA_IM_DATE);
        }

        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new IMChatRecordAdapter(this,imageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.color_app);
        // Refresh does not reset mCurrentPage, so after the first page a pull-down asks for the
        // next page, which addChatRecord inserts above the items already shown.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // The error view is shown only while no page has loaded, so a retry asks for page 0 again
        // with the loading view showing.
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
     * Does nothing until the presenter is injected and the adapter is built, because the reply
     * handler writes into mAdapter.
     */
    private void getData() {
        if (mPresenter == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }

        mPresenter.findChatRecord(getType,
                IMHelper.getInstance().getCurrentUsernName(),
                userId,groupId,"",date,mCurrentPage,10);
    }

    @Override
    public void addChatRecord(IMChatRecordDataBean bean) {
        // A null bean changes nothing; a null or empty content list counts as no data.
        if (bean != null) {
            if (bean.getContent() != null && bean.getContent().size() > 0) {
                // Reverses the page in place, so items received as A, B, C are shown as C, B, A.
                Collections.reverse(bean.getContent());
                if (mCurrentPage == 0) {
                    mAdapter.setNewData(bean.getContent());
                    // Scrolls to the last index of the first page, for example index 9 when ten
                    // items came back.
                    mRecyclerView.scrollToPosition(bean.getContent().size()-1);
                } else {
                    // Later pages go in at index 0, above what is already shown.
                    mAdapter.addData(0,bean.getContent());
                }
                mCurrentPage++;
                mLoading.showContent();
            } else {
                // An empty reply on page 0 shows the empty state; on a later page it only shows a
                // message, and mCurrentPage stays the same.
                if (mCurrentPage == 0) {
                    mLoading.showEmpty();  //显示为空
                } else {
                    disPlayGeneralMsg("没有更多消息了");
                }
            }
        }
    }

    @Override
    public void getError(String errorString) {
        // Errors after the first page leave the loaded list visible; only a failure on the first
        // load replaces it with the error view.
        if (mCurrentPage == 0) {
            mLoading.showError();
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner when a request ends; the null check covers a call made
        // while the views are not bound.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
