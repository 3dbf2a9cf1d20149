/*
 * Displays a user's profile details: intro text, location, follower and following counts, and up
 * to five avatars each of followers and followed users in two five-column grids. initData builds
 * both grid adapters. The host then pushes data in through attachUserDetail, which must come after
 * initData because it writes to those adapters. Tapping an avatar opens SnsUserDetailActivity for
 * that user's uid.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.mvp.model.bean.SnsFollowBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserInfoBean;
import com.ixlavia.community.mvp.ui.activity.SnsUserDetailActivity;
import com.ixlavia.community.mvp.ui.adapter.SnsUserGridAdapter;
import com.ixlavia.community.widget.GroupTextView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SnsUserDetailFragment extends BaseFragment {

    @BindView(R2.id.scroll)
    NestedScrollView mScroll;
    @BindView(R2.id.base_info)
    GroupTextView mBaseInfo;
    @BindView(R2.id.summary_info)
    GroupTextView mSummaryInfo;
    @BindView(R2.id.from_info)
    GroupTextView mFromInfo;
    @BindView(R2.id.follow_layout)
    GroupTextView mFollowLayout;
    @BindView(R2.id.follow_list)
    RecyclerView mFollowList;
    @BindView(R2.id.fans_layout)
    GroupTextView mFansLayout;
    @BindView(R2.id.fans_list)
    RecyclerView mFansList;

    /**
     * Root view kept so initView can return the same tree after the fragment's view is recreated.
     */
    private View mView;

    private SnsUserGridAdapter mFansAdapter;
    private SnsUserGridAdapter mFollowAdapter;
    private ImageLoader mImageLoader;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is removed from its old parent first, since a view can be attached to only
        // one parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.sns_fragment_user_detail, container, false);
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initFansList fetches mImageLoader, which initFollowList then reuses.
        initFansList();
        initFollowList();
    }

    private void initFansList() {
        // Image loader taken from the app-wide component and shared by both grid adapters.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        mFansAdapter = new SnsUserGridAdapter(getContext(), mImageLoader);

        mFansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position has no item in the adapter.
                if (mFansAdapter == null || mFansAdapter.getItem(position) == null) return;
                SnsUserDetailActivity.startActivity(mContext, mFansAdapter.getItem(position).getUid());

            }
        });

        // Shown in place of the grid when the adapter holds no items.
        mFansAdapter.setEmptyView(getEmptyView("还没有人关注TA"));
        // Nested scrolling is off so the grid moves with the outer NestedScrollView instead of
        // scrolling on its own.
        mFansList.setNestedScrollingEnabled(false);
        // Five columns match the five-item cap applied in setItems, so each preview fits on one
        // row.
        mFansList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mFansList.setAdapter(mFansAdapter);

    }

    private void initFollowList() {

        mFollowAdapter = new SnsUserGridAdapter(getContext(), mImageLoader);

        mFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mFollowAdapter == null || mFollowAdapter.getItem(position) == null) return;
                SnsUserDetailActivity.startActivity(mContext, mFollowAdapter.getItem(position).getUid());

            }
        });


        mFollowAdapter.setEmptyView(getEmptyView("还没有关注的人"));

        mFollowList.setNestedScrollingEnabled(false);
        mFollowList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mFollowList.setAdapter(mFollowAdapter);
    }


    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setData(Object data) {


    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    private View getEmptyView(String msg) {
        // Each call inflates a fresh view, so each adapter gets its own empty view, since a view
        // can have only one parent.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.sns_include_sns_empty_view, null);
        TextView txtEmptyMsg = (TextView) emptyView.findViewById(R.id.txtEmptyMsg);
        txtEmptyMsg.setText(msg);
        return emptyView;
    }

    /**
     * Null input is ignored and leaves the views unchanged. Counts come from follower_count and
     * follow_count rather than list lengths, so a user with 12 followers shows 12 even though only
     * five avatars appear.
     */
    public void attachUserDetail(SnsNewUserInfoBean userBean) {
        if (userBean == null) return;
        setItems(userBean.getFollow(), mFollowAdapter);
        setItems(userBean.getFollower(), mFansAdapter);
        mFansLayout.setText(String.valueOf(userBean.getFollower_count()));
        mFollowLayout.setText(String.valueOf(userBean.getFollow_count()));
        // An empty or null intro or location is replaced by fixed placeholder text.
        mSummaryInfo.setText(TextUtils.isEmpty(userBean.getIntro())?"这家伙很懒，什么都没留下":userBean.getIntro());
        mFromInfo.setText(TextUtils.isEmpty(userBean.getLocation())?"来自星星的你":userBean.getLocation());
    }

    /**
     * Caps each grid at five entries: a list of 8 becomes subList(0, 5), while a list of 3 or null
     * passes through unchanged; subList is a view of the original list, not a copy.
     */
    private void setItems(List<SnsFollowBean> follow, SnsUserGridAdapter adapter) {
        adapter
                .setNewData(follow != null && follow.size() > 5 ? follow.subList(0, 5) : follow);


    }
}
