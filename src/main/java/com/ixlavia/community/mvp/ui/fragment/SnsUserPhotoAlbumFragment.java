/*
 * Lists a user's photos in a four-column grid, loaded page by page through
 * SnsUserPhotoAlbumPresenter. initData reads the uid from the arguments, sets up the adapter and
 * requests the first page, and the adapter's load-more callback requests each later one. The
 * presenter answers through addData or getUserInfoError, which share the page field with those
 * requests. A tap on a photo opens SnsImageViewPagerActivity with the whole loaded list and the
 * tapped index, while LoadingLayout switches between loading, empty, error and content states.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ixlavia.community.di.component.DaggerSnsUserPhotoAlbumComponent;
import com.ixlavia.community.di.module.SnsUserPhotoAlbumModule;
import com.ixlavia.community.mvp.contract.SnsUserPhotoAlbumContract;
import com.ixlavia.community.mvp.model.bean.SnsImageBean;
import com.ixlavia.community.mvp.model.bean.SnsUserPhotoBean;
import com.ixlavia.community.mvp.model.bean.SnsUserPhotoDataBean;
import com.ixlavia.community.mvp.presenter.SnsUserPhotoAlbumPresenter;
import com.ixlavia.community.mvp.ui.activity.SnsImageViewPagerActivity;
import com.ixlavia.community.mvp.ui.adapter.SnsUserPhotoListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SnsUserPhotoAlbumFragment extends BaseFragment<SnsUserPhotoAlbumPresenter> implements SnsUserPhotoAlbumContract.View {

    /**
     * Argument key under which newInstance stores the user id and initData reads it back.
     */
    public static final String EXTRA_UID = "uid";


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    private View mView;
    private String mUid;
    /**
     * 分页
     */
    private int page = 1;
    private SnsUserPhotoListAdapter mUserPhotoListAdapter;


    /**
     * The user id travels in the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static SnsUserPhotoAlbumFragment newInstance(String userID) {
        SnsUserPhotoAlbumFragment snsUserPhotoAlbumFragment = new SnsUserPhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UID, userID);
        snsUserPhotoAlbumFragment.setArguments(bundle);
        return snsUserPhotoAlbumFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and then injects it, which is
        // how mPresenter gets filled.
        DaggerSnsUserPhotoAlbumComponent.builder()
                .appComponent(appComponent)
                .snsUserPhotoAlbumModule(new SnsUserPhotoAlbumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated root, detaching it from any previous parent first.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.sns_fragment_sns_user_photo_album, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments mUid stays null and is passed on as is to the presenter.
        if (getArguments() != null) {
            mUid = getArguments().getString(EXTRA_UID);
        }
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mUserPhotoListAdapter = new SnsUserPhotoListAdapter(mContext, imageLoader);
        // Load-more is tied to mRecyclerView, so the adapter calls onLoadMoreRequested as the user
        // scrolls near the end; the request uses the current page value, which addData has already
        // advanced.
        mUserPhotoListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mUserPhotoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(page);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mUserPhotoListAdapter);
        mUserPhotoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilds every loaded photo as an SnsImageBean so the viewer can swipe across
                // all of them; image_url fills url, middle and original url alike, and attach_id
                // becomes the id.
                List<SnsImageBean> imageObject = new ArrayList<>();
                for (SnsUserPhotoBean bean:mUserPhotoListAdapter.getData()){
                    SnsImageBean object = new SnsImageBean();
                    object.setUrl(bean.getImage_url());
                    object.setId(bean.getAttach_id());
                    object.setMiddleUrl(bean.getImage_url());
                    object.setOriUrl(bean.getImage_url());
                    imageObject.add(object);
                }

                Intent intent = new Intent(mContext, SnsImageViewPagerActivity.class);
                // position indexes the adapter's data, which is in the same order as imageObject,
                // so the viewer opens on the tapped photo.
                intent.putExtra("index", position);
                // imageObject was created as an ArrayList, so the cast to ArrayList succeeds.
                intent.putParcelableArrayListExtra("photolist", (ArrayList<? extends Parcelable>) imageObject);
                mContext.startActivity(intent);
            }
        });
        /*加载失败后重试的点击事件*/
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /* 重试的时候，把布局改成加载中 */
                mLoadingLayout.showLoading();
                // Retry asks for page 1 directly rather than using the page field.
                getData(1);
            }
        });
        // Initial request, using page, which starts at 1.
        getData(page);
    }

    /**
     * Does nothing when injection has not supplied a presenter.
     */
    private void getData(int page) {
        if (mPresenter == null) return;
        mPresenter.getUserPhoto(mUid, page);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {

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
    public void addData(SnsUserPhotoDataBean data) {
        // Null data shows the empty state whatever the page.
        if (data != null) {
            // An empty list means no photos at all on page 1, or no further photos on later pages.
            if (data.getList() == null || data.getList().size() == 0) {
                if (page == 1) {
                    mLoadingLayout.showEmpty();
                } else {
                    mUserPhotoListAdapter.loadMoreEnd();
                }
            } else {
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    mUserPhotoListAdapter.setNewData(data.getList());
                } else {
                    mUserPhotoListAdapter.addData(data.getList());
                }
                // Paging ends when the loaded count equals total: with total 45 and 20 photos per
                // page, page 2 leaves 40 loaded and loadMoreComplete allows another request, and
                // page 3 brings the count to 45 so loadMoreEnd stops further requests.
                int total = data.getTotal();
                if (mUserPhotoListAdapter.getData().size() == total) {
                    mUserPhotoListAdapter.loadMoreEnd();
                } else {
                    mUserPhotoListAdapter.loadMoreComplete();
                }
                mLoadingLayout.showContent();
            }
        } else {
            mLoadingLayout.showEmpty();
        }
        // Runs after every response, including empty or null ones, so the next load-more request
        // asks for the following page.
        page++;
    }

    @Override
    public void getUserInfoError(String msg) {
        disPlayGeneralMsg(msg);
        // page still holds the number of the failed request, since only addData advances it. A 1
        // means the first load failed, so the full-screen error with its retry is shown. Later
        // pages show the adapter's load-more failure footer instead.
        if (page == 1) {
            mLoadingLayout.showError();
        } else {
            mUserPhotoListAdapter.loadMoreFail();
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

}
