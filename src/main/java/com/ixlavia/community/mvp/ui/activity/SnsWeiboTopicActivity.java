/*
 * Shows a paged feed of posts for one topic, whose name comes from the launching intent, with a
 * header giving the post count and the topic picture. initData wires the title bar, the publish
 * button, item clicks, load-more, swipe refresh and retry, then asks the presenter for page one.
 * The presenter answers through addData or getDataError and through the digg and follow success
 * and failure callbacks. mCurrentPage is the shared state: refresh and retry reset it to 1, each
 * loaded page advances it, and its value decides whether results replace the list or are appended,
 * and whether an error fills the screen or only fails load-more.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsWeiboTopicComponent;
import com.ixlavia.community.di.module.SnsWeiboTopicModule;
import com.ixlavia.community.mvp.contract.SnsWeiboTopicContract;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.ixlavia.community.mvp.model.bean.SnsTopicListBean;
import com.ixlavia.community.mvp.presenter.SnsWeiboTopicPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsFocusAdapter;
import com.ixlavia.community.utils.SnsUtils;
import com.ixlavia.community.widget.FloatingView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 微博话题
 */
public class SnsWeiboTopicActivity extends BaseActivity<SnsWeiboTopicPresenter> implements SnsWeiboTopicContract.View {

    @BindView(R2.id.publish)
    FloatingView mPublish;
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private ImageLoader mImageLoader;
    private SnsFocusAdapter mSnsFocusAdapter;
    /**
     * Next page to request; page 1 means the list and header are rebuilt rather than appended.
     */
    private int mCurrentPage = 1;
    private String topicName;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    private View mHeaderView;
    /**
     * Key under which startActivity stores the topic name and initData reads it back.
     */
    public static final String EXTRA_TOPIC_NAME = "topicName";
    private TextView mTopicCount;
    private ImageView mTopicImage;

    public static void startActivity(Context context, String topicName) {
        Intent intent = new Intent(context, SnsWeiboTopicActivity.class);
        intent.putExtra(EXTRA_TOPIC_NAME, topicName);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSnsWeiboTopicComponent.builder()
                .appComponent(appComponent)
                .snsWeiboTopicModule(new SnsWeiboTopicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_weibo_topic_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves topicName null; it is then shown as the title and sent as the
        // topic in every request.
        topicName = getIntent().getStringExtra(EXTRA_TOPIC_NAME);
        mTitlebar.getCenterTextView().setText(topicName);
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        mPublish.setVisibility(View.VISIBLE);
        mPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing, opening a profile, digg and follow are all gated by this login
                // check, while opening a post's detail is not.
                if (SnsUtils.isLogin(SnsWeiboTopicActivity.this)) {
                    //需要登录才能发布
                    Intent intent = new Intent(SnsWeiboTopicActivity.this, SnsPublishActivity.class);
                    // The topic is wrapped in hash signs, so a topic "travel" is passed to the
                    // publish screen as "#travel#".
                    intent.putExtra("topic_name", "#" + topicName + "#");
                    startActivity(intent);
                }
            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSnsFocusAdapter = new SnsFocusAdapter(this, mImageLoader);
        // Tells the adapter to show follow controls, which the txtFollow branch below handles.
        mSnsFocusAdapter.setAttachFollow(true);
        mSnsFocusAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSnsFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position, which the adapter maps onto its data
                // list.
                SnsNewWeiboBean itemBean = mSnsFocusAdapter.getItem(position);
                if (view.getId() == R.id.imgHead) {
                    //点击头像
                    if (SnsUtils.isLogin(SnsWeiboTopicActivity.this)) {
                        SnsUserDetailActivity.startActivity(SnsWeiboTopicActivity.this, itemBean.getUid());
                    }
                } else if (view.getId() == R.id.txtContent) {
                    //点击内容
                    if (itemBean.getItemType() == 1) {
                        SnsWeiboDetailActivity.startActivity(SnsWeiboTopicActivity.this, itemBean.getFeed_id());
                    }
                } else if (view.getId() == R.id.txtLike || view.getId() == R.id.imgLike) {
                    //点赞
                    if (SnsUtils.isLogin(SnsWeiboTopicActivity.this)) {
                        // The current digg flag picks the request: a post already marked is
                        // cancelled, otherwise a digg is added.
                        if (SnsUtils.isDigg(itemBean.getIs_digg())) {
                            mPresenter.cancelDigg(itemBean.getFeed_id());
                        } else {
                            mPresenter.addDigg(itemBean.getFeed_id());
                        }
                    }
                } else if (view.getId() == R.id.txtFollow) {
                    //点击关注
                    if (SnsUtils.isLogin(SnsWeiboTopicActivity.this)) {
                        mPresenter.addFollow(itemBean.getUid());
                    }
                }
            }
        });
        mSnsFocusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SnsNewWeiboBean itemBean = mSnsFocusAdapter.getItem(position);
                // A tap on the whole row follows the same type-1 rule as a tap on the content
                // text.
                if (itemBean.getItemType() == 1) {
                    SnsWeiboDetailActivity.startActivity(SnsWeiboTopicActivity.this, itemBean.getFeed_id());
                }
            }
        });

        // Load-more calls getData with the page that addData last advanced to, so it fetches the
        // following page.
        mSnsFocusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mSnsFocusAdapter);

        mSwipeRefresh.setColorSchemeResources(R.color.color_app);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the result replace the list and rebuild the header.
                mCurrentPage = 1;
                getData();
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen loading state is shown again until addData or getDataError
                // replaces it.
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Requests are skipped while no presenter has been injected.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getTopicList(mCurrentPage, topicName);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the refresh spinner only if a swipe refresh is running; load-more state is set in
        // addData and getDataError.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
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
    public void addData(SnsTopicListBean bean) {
        // A null result shows the empty state and leaves the page number unchanged.
        if (bean != null) {
            if (mCurrentPage == 1) {
                addHeaderView(bean);
                mSnsFocusAdapter.setNewData(bean.getFeeds().getList());
            } else {
                mSnsFocusAdapter.addData(bean.getFeeds().getList());
            }
            // Loading more stops when the loaded count reaches the server total, for example 20 of
            // 20, or when a page arrives with no items. Otherwise load-more stays enabled.
            if (mSnsFocusAdapter.getData().size() >= bean.getFeeds().getTotal()
                    || bean.getFeeds().getList() == null || bean.getFeeds().getList().isEmpty()) {
                mSnsFocusAdapter.loadMoreEnd();
            } else {
                mSnsFocusAdapter.loadMoreComplete();
            }
            // Moves to the next page only after a successful load; with 10 items per page and a
            // total of 25, the counter reaches 4 after the third page, when 25 >= 25 has already
            // ended load-more.
            mCurrentPage++;
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void getDataError() {
        // Failure on the first page fills the screen with the error view, whose retry restarts
        // from page 1; a later page only marks load-more as failed so it can be tried again.
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else {
            mSnsFocusAdapter.loadMoreFail();
        }
    }

    @Override
    public void addDiggSuccess(String feedId) {
        // The post is found by feed id in the adapter's data; when it is no longer loaded, nothing
        // changes.
        SnsNewWeiboBean bean = mSnsFocusAdapter.getWeiboById(feedId);
        if (bean != null) {
            boolean isLike = SnsUtils.isDigg(bean.getIs_digg());
            // Flips the digg flag from its current value rather than setting it to 1, so the view
            // follows the post's state.
            bean.setIs_digg(isLike ? 0 : 1);
            // The count is adjusted only while the user singleton reports a login; the flag flips
            // either way.
            if (SnsUser.getInstance().isLogin()) {
                if (isLike) {
                    // Decrements are floored at zero, so a count of 0 on a marked post stays 0
                    // instead of becoming -1.
                    bean.setDigg_count(bean.getDigg_count() - 1 < 0 ? 0 : bean.getDigg_count() - 1);
                } else {
                    bean.setDigg_count(bean.getDigg_count() + 1);
                }
            }
            mSnsFocusAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addDiggfail(String msg) {
        disPlayGeneralMsg(msg);
    }

    @Override
    public void addFollowSuccess(String uid) {
        // A follow applies to the user, so every loaded post by that uid is marked followed, not
        // just the tapped one.
        List<SnsNewWeiboBean> allData = mSnsFocusAdapter.getData();
        for (int i = 0; i < allData.size(); i++) {
            SnsNewWeiboBean bean = allData.get(i);
            if (bean.getUid().equals(uid)) {
                bean.setIs_follow(1);
            }
        }
        mSnsFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFollowfail(String msg) {
        disPlayGeneralMsg(msg);
    }

    @Override
    public void cancelDiggSuccess(String feedId) {
        // Same toggle as addDiggSuccess: a marked post is unmarked with its count lowered but not
        // below zero, and an unmarked one is marked and raised.
        SnsNewWeiboBean bean = mSnsFocusAdapter.getWeiboById(feedId);
        if (bean != null) {
            boolean isLike = SnsUtils.isDigg(bean.getIs_digg());
            bean.setIs_digg(isLike ? 0 : 1);
            if (SnsUser.getInstance().isLogin()) {
                if (isLike) {
                    bean.setDigg_count(bean.getDigg_count() - 1 < 0 ? 0 : bean.getDigg_count() - 1);
                } else {
                    bean.setDigg_count(bean.getDigg_count() + 1);
                }
            }
            mSnsFocusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelDiggfail(String msg) {
        disPlayGeneralMsg(msg);
    }

    private void addHeaderView(SnsTopicListBean data) {
        if (data == null) {
            return;
        }
        // The header view is inflated once and reused, so later refreshes only update its text and
        // picture.
        if (mHeaderView == null) {
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.sns_layout_header_topic_list, null);
            mTopicCount = mHeaderView.findViewById(R.id.tv_topic_des);
            mTopicImage = mHeaderView.findViewById(R.id.img_topic);
        }
        // Removes any header already attached so that a refresh does not stack a second copy above
        // the list.
        if (mSnsFocusAdapter.getHeaderLayoutCount() != 0) {
            mSnsFocusAdapter.removeAllHeaderView();
        }
        // The count shown is the server's total for the topic, not the number of posts loaded so
        // far.
        mTopicCount.setText(String.format("该话题共有%s条相关分享", data.getFeeds().getTotal() + ""));
        // An empty picture URL hides the image; the load below still runs with the default
        // background as fallback and error image.
        if (TextUtils.isEmpty(data.getDetail().getPic())) {
            mTopicImage.setVisibility(View.GONE);
        } else {
            mTopicImage.setVisibility(View.VISIBLE);
        }
        mImageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(data.getDetail().getPic())
                .imageView(mTopicImage)
                .isCrossFade(true)
                .fallback(R.drawable.sns_default_bg)
                .errorPic(R.drawable.sns_default_bg)
                .build());
        mSnsFocusAdapter.addHeaderView(mHeaderView);
    }
}
