/*
 * Shows a paged, pull-to-refresh list of live sessions, which LiveActionActivity opens from its
 * lookAllLive button. It uses the same page cursor, append, empty and error handling. It differs
 * in a few ways: it sets no LiveConstants fields and reads USER_ID as LiveActionActivity left it,
 * sends "2" instead of "1" to the presenter, builds its component with view(this) rather than a
 * module, and leaves LiveConstants untouched on destroy.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.di.component.DaggerLiveAllActionComponent;
import com.ixlavia.live.mvp.contract.LiveAllActionContract;
import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.presenter.LiveAllActionPresenter;
import com.ixlavia.live.mvp.ui.adapter.LiveActionAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

public class LiveAllActionActivity extends BaseActivity<LiveAllActionPresenter> implements LiveAllActionContract.View {


    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R2.id.loadingLayout)
    LoadingLayout loadingLayout;

    private LiveActionAdapter mAdapter;
    /**
     * Next page to request; 1 means the next response replaces the list.
     */
    private int mCurrentPage = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component gets the view directly through its builder instead of through a module
        // object.
        DaggerLiveAllActionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_all_action;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come after binding, since it changes titleBar's layout params.
        initStatusBarFill();
        title.setText("全部直播");
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LiveActionAdapter(this, imageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // Skips positions that have no item.
                if(mAdapter.getItem(i) != null) {

                    LiveDetailActivity.startActivity(LiveAllActionActivity.this, mAdapter.getItem(i).getId());
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests mCurrentPage, already moved past the last page addData accepted.
                getData();
            }
        }, recyclerView);

        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset first so the response replaces the list rather than appending to it.
                mCurrentPage = 1;
                getData();
            }
        });

        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        // Initial request for page 1.
        getData();
    }

    @OnClick({R2.id.back, R2.id.customer_service})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.customer_service) {
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        }
    }

    /**
     * 填充状态栏
     *
     */
    private void initStatusBarFill() {
        int height = StatusBarUtils.getStatusBarHeight(this);

        // Here titleBar's parent must be a LinearLayout; a different parent type makes this cast
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = height;
        titleBar.setLayoutParams(params);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Silently skips requests made before injection or before the adapter exists.
        if(mPresenter == null)
            return;
        if(mAdapter == null)
            return;

        // USER_ID is the value LiveActionActivity copied from its extras; its onDestroy sets it to
        // null.
        mPresenter.getLiveList(LiveConstants.USER_ID, "2", mCurrentPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the refresh spinner, if one is showing, when a request ends.
        if(swipeRefresh != null && swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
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
        finish();
    }

    @Override
    public void addData(LiveActionDataBean result) {

        // Any missing level or an empty page shows the empty state, and the cursor stays where it
        // was.
        if(result == null || result.getPageInfo() == null || result.getPageInfo().getContent() == null || result.getPageInfo().getContent().size() == 0) {

            loadingLayout.showEmpty();
            return;
        }

        if(mCurrentPage == 1) {
            mAdapter.setNewData(result.getPageInfo().getContent());
            loadingLayout.showContent();
        } else {
            mAdapter.addData(result.getPageInfo().getContent());
        }

        // With totalPages 2: page 1 calls loadMoreComplete and the cursor becomes 2; page 2 calls
        // loadMoreEnd and the cursor becomes 3.
        if(mCurrentPage >= result.getPageInfo().getTotalPages()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        mCurrentPage = mCurrentPage + 1;
    }

    @Override
    public void getError() {
        // On the first page the error view offers a retry of page 1; later pages show a load-more
        // failure, and the cursor stays, so the same page is requested again.
        if(mCurrentPage == 1) {
            loadingLayout.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

}
