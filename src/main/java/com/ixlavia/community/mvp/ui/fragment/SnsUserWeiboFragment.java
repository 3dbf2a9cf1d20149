/*
 * Shows one user's shared posts as a paged list that loads more as it scrolls. The arguments carry
 * the user id and whether the user is the viewer. initData reads them, builds the adapter and
 * requests the first page through getData, which asks the presenter for page mCurrentPage. The
 * presenter answers through addData or getError, which fill the adapter or switch the loading
 * layout between content, empty and error. mCurrentPage is the shared cursor: addData advances it
 * after each non-null reply, and the retry button resets it to 1 so that the next reply replaces
 * the list.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsUserWeiboComponent;
import com.ixlavia.community.di.module.SnsUserWeiboModule;
import com.ixlavia.community.mvp.contract.SnsUserWeiboContract;
import com.ixlavia.community.mvp.model.bean.SnsUserWeiboBean;
import com.ixlavia.community.mvp.presenter.SnsUserWeiboPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsFocusAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

public class SnsUserWeiboFragment extends BaseFragment<SnsUserWeiboPresenter> implements SnsUserWeiboContract.View {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;


    private View mView;
    private SnsFocusAdapter mFocusAdapter;
    /**
     * 用户id
     */
    private String mUid;
    /**
     * This is the next page to request, starting at 1. A reply while it is 1 replaces the adapter
     * data, and a reply for any later page is appended.
     */
    private int mCurrentPage = 1;

    /**
     * 是否为自己本人
     */
    private boolean isSelf;
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_IS_SELF = "isSelf";

    /**
     * Only the uid is stored, so initData reads isSelf as false and the follow control is shown.
     */
    public static SnsUserWeiboFragment newInstance(String uid) {
        SnsUserWeiboFragment snsUserWeiboFragment = new SnsUserWeiboFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UID, uid);
        snsUserWeiboFragment.setArguments(bundle);
        return snsUserWeiboFragment;
    }
    public static SnsUserWeiboFragment newInstance(String uid,boolean isSelf) {
        SnsUserWeiboFragment snsUserWeiboFragment = new SnsUserWeiboFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UID, uid);
        bundle.putBoolean(EXTRA_IS_SELF, isSelf);
        snsUserWeiboFragment.setArguments(bundle);
        return snsUserWeiboFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSnsUserWeiboComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .snsUserWeiboModule(new SnsUserWeiboModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the view inflated earlier. It is first detached from its old parent, because a
        // view that still has a parent cannot be added to another container.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.sns_fragment_sns_user_weibo, container, false);
        return mView;
    }

    /**
     * Left empty, like hideLoading. Loading, empty and error states are shown through
     * mLoadingLayout instead.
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

    }


    @Override
    protected void loadData() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Without arguments, mUid stays null and isSelf stays false.
        if (getArguments() != null) {
            mUid = getArguments().getString(EXTRA_UID);
            isSelf = getArguments().getBoolean(EXTRA_IS_SELF, false);
        }

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFocusAdapter = new SnsFocusAdapter(mContext, imageLoader);

        // Follow controls are hidden on the viewer's own list and shown on anyone else's.
        if (isSelf) {
            mFocusAdapter.setAttachFollow(false);
        } else {
            mFocusAdapter.setAttachFollow(true);
        }

        mFocusAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more requests mCurrentPage, which addData has already moved one past the last page
        // received.
        mFocusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mFocusAdapter);

        // Retry resets the page to 1, so the next addData replaces the list instead of appending
        // to it.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Returns without a request until the presenter has been injected and initData has built
        // the adapter.
        if (mPresenter == null) return;

        if (mFocusAdapter == null) return;

        mPresenter.getUserShare(mUid, mCurrentPage);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void addData(@Nullable SnsUserWeiboBean data) {
        // A null reply shows the empty view and leaves mCurrentPage unchanged, so a later request
        // asks for the same page again.
        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                if (mCurrentPage == 1) {
                    mFocusAdapter.setNewData(data.getList());
                } else {
                    mFocusAdapter.addData(data.getList());
                }

                // Compares total with the number of items loaded so far.
                if (mFocusAdapter.getData().size() >= data.getTotal()) {
                    // Example with a total of 25 and pages of 10: after sizes 10 and 20 the code
                    // calls loadMoreComplete, and after the third page 25 >= 25 calls loadMoreEnd.
                    mFocusAdapter.loadMoreEnd();
                } else {
                    mFocusAdapter.loadMoreComplete();
                }
                mLoadingLayout.showContent();
            } else {
                //如果是第一页
                if (mCurrentPage == 1) {
                    mLoadingLayout.showEmpty();
                } else {
                    // An empty later page means there are no more items, so load-more stops.
                    mFocusAdapter.loadMoreEnd();
                }

            }
            // Advanced even when the page was empty, so the next request asks for the following
            // page.
            mCurrentPage++;
        } else {
            mLoadingLayout.showEmpty();
        }

    }

    @Override
    public void getError() {
        // A first-page failure shows the error view with its retry button. A later failure lets
        // the adapter's load-more view retry the same page, because mCurrentPage was not advanced.
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else {
            mFocusAdapter.loadMoreFail();
        }

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }
}
