/*
 * Pages through video posts. loadData, the retry button and the load-more listener all call
 * getData, which asks the presenter for page mCurrentPage; the answer comes back through
 * getPostsListDone or showError. Both answers branch on mCurrentPage == 1: the LoadingLayout shows
 * the states for the first page and the adapter footer for later ones. mCurrentPage is the only
 * paging state, so anything that restarts the list must set it back to 1 first.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerElectivtVideoComponent;
import com.ixlavia.vocational.mvp.contract.ElectivtVideoContract;
import com.ixlavia.vocational.mvp.model.bean.ElectiveVideoBean;
import com.ixlavia.vocational.mvp.presenter.ElectivtVideoPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.ElectiveVideoAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import ezy.ui.layout.LoadingLayout;

/**
 * The video posts tab of the learn page: the company's video posts one page at a time, each row with
 * its own player. A full-screen loading layout covers the first page, the adapter's load-more footer
 * the later ones.
 */
public class ElectivtVideoFragment extends BaseFragment<ElectivtVideoPresenter> implements ElectivtVideoContract.View {
    /**
     * Keeps the inflated root across initView calls, so the layout is inflated once per fragment
     * instance.
     */
    private View mView;
    /**
     * The 1-based page sent with the next request. It only advances after a non-empty page arrives.
     */
    private int mCurrentPage = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private ImageLoader mImageLoader;
    private ElectiveVideoAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerElectivtVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is first detached from the parent it last had, because Android throws when
        // a view that already has a parent is added again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.fragment_electivt_video, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showLoading();
                // A retry starts over from page 1, so its answer replaces the list and any error
                // shows in the full-screen layout.
                mCurrentPage = 1;
                getData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ElectiveVideoAdapter(mContext, mImageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for mCurrentPage, which getPostsListDone has already moved one past the last page
        // it loaded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        getData();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // 离开此页时停止正在播放的视频
        GSYVideoManager.onPause();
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
        // On page 1 there are no rows to keep, so the full-screen error and its retry button show.
        // On a later page the loaded rows stay and the footer reports the failure.
        if (mCurrentPage == 1) {
            loading.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getPostsListDone(ElectiveVideoBean body) {
        ElectiveVideoBean.DataBean data = body.getData();
        // A missing data block, null records and an empty list all count as no data. mCurrentPage
        // is left as it is.
        if (data == null || data.getRecords() == null || data.getRecords().size() == 0) {
            if (mCurrentPage == 1) {
                loading.showEmpty();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if (mCurrentPage == 1) {
            // Row 0 starts playing on its own only while this tab is the one shown.
            mAdapter.setVisibleFlag(getUserVisibleHint());
            mAdapter.setNewData(data.getRecords());
        } else {
            mAdapter.addData(data.getRecords());
        }
        // With getPages() 3, pages 1 and 2 call loadMoreComplete and page 3 calls loadMoreEnd,
        // which leaves mCurrentPage at 4.
        if (mCurrentPage < data.getPages()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // The page only advances after a non-empty answer, so a failed request retries the same
        // page number.
        mCurrentPage++;
        loading.showContent();
    }

    private void getData() {
        // mPresenter is filled by the Dagger injection in setupFragmentComponent. While it is
        // null, no request goes out and neither callback follows.
        if (mPresenter != null) {
            mPresenter.getPostsList(mCurrentPage);
        }
    }
}
