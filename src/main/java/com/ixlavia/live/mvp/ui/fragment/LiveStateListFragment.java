/*
 * Shows a paged list of live sessions for one type, given through newInstance, and opens a detail
 * screen when an item is tapped. initData sets up the list, pull-to-refresh, load-more and retry,
 * then asks the injected presenter for page 1. The presenter answers through addData or getError.
 * mCurrentPage is the shared cursor: refresh and retry reset it to 1, load-more keeps it, and
 * addData advances it after each accepted page. Page 1 replaces the list, and an empty page 1
 * shows the empty state.
 */
package com.ixlavia.live.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.di.component.DaggerLiveStateListComponent;
import com.ixlavia.live.di.module.LiveStateListModule;
import com.ixlavia.live.mvp.contract.LiveStateListContract;
import com.ixlavia.live.mvp.model.bean.LiveStateInfoBean;
import com.ixlavia.live.mvp.presenter.LiveStateListPresenter;
import com.ixlavia.live.mvp.ui.activity.LiveStudyDetailActivity;
import com.ixlavia.live.mvp.ui.adapter.LiveStateListAdapter;
import com.jess.arms.di.component.AppComponent;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class LiveStateListFragment extends BaseFragment<LiveStateListPresenter> implements LiveStateListContract.View {

    /**
     * The argument key and the three type values. The fragment passes the type unchanged to the
     * presenter and to the detail screen.
     */
    public static final String EXTRA_LIVE_TYPE = "live_type";
    public static final String EXTRA_TYPE_TUTORING = "tutoring";
    public static final String EXTRA_TYPE_NOTUTOR = "notutor";
    public static final String EXTRA_TYPE_TUTOREND = "tutorend";

    @BindView(R2.id.recylerView)
    RecyclerView mRecylerView;

    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private View mView;
    private LiveStateListAdapter mAdapter;
    /**
     * The next page to request, counted from 1.
     */
    private int mCurrentPage = 1;

    private String mLiveType;

    /**
     * The type is stored as an argument so initData can read it back. A fragment created any other
     * way has a null mLiveType.
     */
    public static LiveStateListFragment newInstance(String type) {
        LiveStateListFragment fragment = new LiveStateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LIVE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter. getData
        // still checks mPresenter for null.
        DaggerLiveStateListComponent.builder()
                .appComponent(appComponent)
                .liveStateListModule(new LiveStateListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.live_fragment_live_state_list, container, false);
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null)
            mLiveType = getArguments().getString(EXTRA_LIVE_TYPE);

        DividerLine line = new DividerLine(LinearLayoutManager.VERTICAL);
        line.setSize(1);
        // 0xffdddddd is an opaque light gray.
        line.setColor(0xffdddddd);
        mRecylerView.addItemDecoration(line);

        mRecylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LiveStateListAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecylerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item and the list type to the detail screen.
                LiveStudyDetailActivity.newInstance(mContext, mAdapter.getItem(position), mLiveType);
            }
        });

        // Load-more requests the current page without changing it, because addData has already
        // advanced mCurrentPage past the last loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecylerView);

        mSwipeLayout.setColorSchemeResources(R.color.color_app);

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the next addData replaces the list instead of
                // appending.
                mCurrentPage = 1;
                getData();
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry first shows the loading state over the error, then reloads from page 1.
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        // The first request, for page 1.
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.getLiveListToState(mLiveType, mCurrentPage);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void addData(List<LiveStateInfoBean> result, int count) {
        // count is compared with the page number, so it acts as the total page count. For example,
        // with count 3: page 1 replaces the list and calls loadMoreComplete, and the cursor moves
        // to 2. Page 2 appends, and the cursor moves to 3. Page 3 meets 3 >= 3, so loadMoreEnd
        // stops further requests. A null result on any page, or an empty page 1, takes the else
        // branch and shows the empty state.
        if (result != null && !(mCurrentPage == 1 && result.size() == 0)) {
            if (mCurrentPage == 1) {
                mAdapter.setNewData(result);
                // showContent is called only for page 1, which replaces any loading, error or
                // empty state shown earlier.
                mLoadingLayout.showContent();
            } else {
                mAdapter.addData(result);
            }

            if (mCurrentPage >= count) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
            mCurrentPage++;
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getError() {
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
