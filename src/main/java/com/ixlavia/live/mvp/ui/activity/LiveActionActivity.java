/*
 * Shows a paged, pull-to-refresh list of live sessions and opens LiveDetailActivity for a tapped
 * item. initData copies the intent extras into static LiveConstants fields, wires the adapter,
 * refresh and retry listeners, then asks the presenter for page 1. The presenter answers through
 * addData or getError, which update the list and the LoadingLayout state. mCurrentPage is the
 * shared cursor: refresh and retry reset it to 1, and each successful page moves it forward by
 * one. onDestroy nulls the static LiveConstants fields, so any code reading them later sees null.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.app.LiveConstants;
import com.ixlavia.live.di.component.DaggerLiveActionComponent;
import com.ixlavia.live.di.module.LiveActionModule;
import com.ixlavia.live.mvp.contract.LiveActionContract;
import com.ixlavia.live.mvp.model.bean.LiveActionDataBean;
import com.ixlavia.live.mvp.presenter.LiveActionPresenter;
import com.ixlavia.live.mvp.ui.adapter.LiveActionAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

@Route(path = "/Live/LiveActionActivity")
public class LiveActionActivity extends BaseActivity<LiveActionPresenter> implements LiveActionContract.View {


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
    @BindView(R2.id.lookAllLive)
    SuperTextView lookAllLive;

    private LiveActionAdapter mAdapter;
    /**
     * Number of the next page to request; while it is 1 the next response replaces the list, and
     * higher values append to it.
     */
    private int mCurrentPage = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveActionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .liveActionModule(new LiveActionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_live_action_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are optional; without them the LiveConstants fields keep whatever they already
        // held, and USER_ID is what getData sends to the presenter.
        if(getIntent().getExtras() != null) {
            LiveConstants.TERM_COURSE_ID = getIntent().getExtras().getString("TERMCOURSE_ID");
            LiveConstants.COURSE_ID = getIntent().getExtras().getString("COURSE_ID");
            LiveConstants.CLASS_ID = getIntent().getExtras().getString("CLASS_ID");
            LiveConstants.USER_ID = getIntent().getExtras().getString("USER_ID");
            LiveConstants.USER_NAME = getIntent().getExtras().getString("USER_NAME");
            LiveConstants.PHONE = getIntent().getExtras().getString("Phone");
        }

        // Runs after view binding, since it reads titleBar's layout params.
        initStatusBarFill();
        title.setText("本学期直播");
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LiveActionAdapter(this, imageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // Positions with no item are skipped, so only an existing item's id is passed to
                // the detail screen.
                if(mAdapter.getItem(i) != null) {

                    LiveDetailActivity.startActivity(LiveActionActivity.this, mAdapter.getItem(i).getId());
                }
            }
        });

        // Fires when the list is scrolled to its end; getData then asks for mCurrentPage, which
        // addData has already advanced past the last loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);

        swipeRefresh.setColorSchemeResources(R.color.color_app);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before requesting, so addData treats the response as the first page and
                // replaces the list instead of appending.
                mCurrentPage = 1;
                getData();
            }
        });

        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again before the first page is refetched from
                // scratch.
                loadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        // First load, with mCurrentPage still at 1.
        getData();
    }

    @OnClick({R2.id.back, R2.id.customer_service, R2.id.lookAllLive})
    public void onViewClicked(View view) {
        // The annotation needs the constant R2 ids, but the runtime comparison uses the R ids
        // carried by the actual views.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.customer_service) {
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        } else if (view.getId() == R.id.lookAllLive) {
            ArmsUtils.startActivity(LiveAllActionActivity.class);
        }
    }

    /**
     * 填充状态栏
     *
     */
    private void initStatusBarFill() {
        int height = StatusBarUtils.getStatusBarHeight(this);

        // The cast requires titleBar's parent in this layout to be a RelativeLayout. The top
        // margin pushes the bar down by the status bar height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = height;
        titleBar.setLayoutParams(params);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Does nothing until the presenter is injected and initData has built the adapter, so
        // early refresh or load-more calls are dropped silently.
        if(mPresenter == null)
            return;
        if(mAdapter == null)
            return;

        // The second argument is "1" here; LiveAllActionActivity sends "2" for the same call.
        mPresenter.getLiveList(LiveConstants.USER_ID, "1", mCurrentPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner; the null check covers calls after the views are
        // unbound.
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

        // A missing result, page info or content, or an empty content list, shows the empty state
        // and leaves mCurrentPage unchanged, whichever page was requested.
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

        // With totalPages 3: page 1 calls loadMoreComplete and the cursor becomes 2; page 3 calls
        // loadMoreEnd, which stops further load-more requests, and the cursor becomes 4.
        if(mCurrentPage >= result.getPageInfo().getTotalPages()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        mCurrentPage = mCurrentPage + 1;
    }

    @Override
    public void getError() {
        // A failed first page swaps in the error view, whose retry listener reloads page 1. A
        // failed later page marks load-more as failed. The cursor is not advanced, so the next
        // attempt asks for the same page.
        if(mCurrentPage == 1) {
            loadingLayout.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, clearing values that other screens in this module read from
        // LiveConstants.
        LiveConstants.TERM_COURSE_ID = null;
        LiveConstants.COURSE_ID = null;
        LiveConstants.CLASS_ID = null;
        LiveConstants.USER_ID = null;
        LiveConstants.USER_NAME = null;
        LiveConstants.PHONE = null;
    }

}
