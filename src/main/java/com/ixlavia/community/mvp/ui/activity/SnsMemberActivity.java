/*
 * Shows a paged list of users in one of five modes picked by the type extra: likes on a weibo,
 * members of a group, likes on a post, my follows or my followers. initData reads type and id,
 * sets the title and builds one of two adapters. It then wires refresh, retry and load-more to
 * getData, which asks the presenter for page mCurrentPage. Results come back through addData, or
 * through getWeibaMemberListDone for the group list. Each result replaces the rows on page 1 or
 * appends them on later pages, then advances mCurrentPage. Follow and unfollow taps go to the
 * presenter, and the row is updated in the success callbacks.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsMemberComponent;
import com.ixlavia.community.di.module.SnsMemberModule;
import com.ixlavia.community.mvp.contract.SnsMemberContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserDataBean;
import com.ixlavia.community.mvp.model.bean.SnsMemberDataBean;
import com.ixlavia.community.mvp.presenter.SnsMemberPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsGroupMemberAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsMemberAdapter;
import com.ixlavia.community.utils.SnsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

public class SnsMemberActivity extends BaseActivity<SnsMemberPresenter> implements SnsMemberContract.View {
    /**
     * The first five constants are the accepted values of the type extra, and initData and getData
     * compare type against them.
     */
    public static final String EXTRA_WEIBO_DIGG_LIST = "weibo_digg_list";//微博点赞列表
    public static final String EXTRA_WEIBA_MEMBER_LIST = "weiba_member_list";//微吧成员列表
    public static final String EXTRA_POST_DIGG_LIST = "post_digg_list";//微吧帖子点赞列表
    public static final String EXTRA_FOLLOW = "follow";//我的关注
    public static final String EXTRA_FOLLOWER = "follower";//我的粉丝
    public static final String EXTRA_TYPE = "type";//类型
    public static final String EXTRA_ID = "id";//id
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    /**
     * Only one of these two adapters is ever created, chosen by type in initData, so the other
     * stays null for the life of the screen.
     */
    private SnsMemberAdapter mAdapter;
    private SnsGroupMemberAdapter memberAdapter;
    private String type;
    private String id;
    /**
     * Page to request next: it starts at 1, is reset to 1 on refresh or retry, and is incremented
     * after each non-empty page arrives; at 1 a result replaces the list instead of appending.
     */
    private int mCurrentPage = 1;

    /**
     * A type that matches none of the constants leaves the default title and makes getData send no
     * request.
     */
    public static void startActivity(Context context, String type, String id) {
        Intent it = new Intent(context, SnsMemberActivity.class);
        it.putExtra(EXTRA_ID, id);
        it.putExtra(EXTRA_TYPE, type);
        context.startActivity(it);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view, and inject sets mPresenter, which getData
        // and the follow handlers check for null before use.
        DaggerSnsMemberComponent
                .builder()
                .appComponent(appComponent)
                .snsMemberModule(new SnsMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_sns_member;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an intent, type and id stay null, and TextUtils.equals then matches no constant.
        if (getIntent() != null) {
            type = getIntent().getStringExtra(EXTRA_TYPE);
            id = getIntent().getStringExtra(EXTRA_ID);
        }

        if (TextUtils.equals(type, EXTRA_WEIBO_DIGG_LIST)) {
            mTitlebar.getCenterTextView().setText("点赞列表");
        } else if (TextUtils.equals(type, EXTRA_WEIBA_MEMBER_LIST)) {
            mTitlebar.getCenterTextView().setText("小组成员");
        } else if (TextUtils.equals(type, EXTRA_POST_DIGG_LIST)) {
            mTitlebar.getCenterTextView().setText("点赞列表");
        } else if (TextUtils.equals(type, EXTRA_FOLLOW)) {
            mTitlebar.getCenterTextView().setText("我的关注");
        } else if (TextUtils.equals(type, EXTRA_FOLLOWER)) {
            mTitlebar.getCenterTextView().setText("我的粉丝");
        }

        // Only the left button is handled; other title bar actions are ignored.
        mTitlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        // 1: vertical divider
        DividerLine decoration = new DividerLine(1);
        decoration.setSize(1);
        decoration.setColor(0xffdddddd);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The group member list uses SnsGroupMemberAdapter with rows routed by item type, and
        // every other type uses SnsMemberAdapter, which has a follow button per row.
        if (TextUtils.equals(type, SnsMemberActivity.EXTRA_WEIBA_MEMBER_LIST)) {
            memberAdapter = new SnsGroupMemberAdapter(this, imageLoader);
            memberAdapter.setLoadMoreView(new CustomLoadMoreView());
            memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Rows of type 4 open the screen at the ARouter path with the row's phone
                    // under the key TeacherPhone; any other row opens the user detail screen by
                    // uid.
                    if (memberAdapter.getItem(position).getType() == 4) {//老师拦截


                        Bundle bundle = new Bundle();
                        bundle.putString("TeacherPhone", memberAdapter.getData().get(position).getPhone());
                        ARouter.getInstance().build("/app/CourseTeacherActivity").with(bundle).navigation();

                    } else {

                        SnsUserDetailActivity.startActivity(SnsMemberActivity.this, memberAdapter.getItem(position).getUid());
                    }

                }
            });
            // Load-more reuses getData, which relies on mCurrentPage having been advanced by the
            // previous successful page.
            memberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, mRecyclerView);

            mRecyclerView.setAdapter(memberAdapter);
        } else {

            mAdapter = new SnsMemberAdapter(this, imageLoader);
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on image_add act, and only when logged in; the row's current
                    // follow state picks cancel or add, and the row changes only once the
                    // presenter reports success.
                    if (view.getId() == R.id.image_add && SnsUtils.isLogin(SnsMemberActivity.this)) {
                        if (SnsUtils.isFollow(mAdapter.getData().get(position).getIs_follow()))//关注中
                        {
                            if (mPresenter != null) {
                                mPresenter.cancelFollow(mAdapter.getData().get(position).getUid());
                            }
                        } else {
                            if (mPresenter != null) {
                                mPresenter.addFollow(mAdapter.getData().get(position).getUid());
                            }
                        }
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SnsUserDetailActivity.startActivity(SnsMemberActivity.this, mAdapter.getItem(position).getUid());
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData();
                }
            }, mRecyclerView);

            mRecyclerView.setAdapter(mAdapter);
        }

        mSwipeRefresh.setColorSchemeResources(R.color.color_app);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first makes the response replace the list instead of
                // appending to it.
                mCurrentPage = 1;
                getData();
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as pull-to-refresh, with the full loading view shown while the first
                // page loads.
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        // Initial request for page 1.
        getData();
    }

    /**
     * Left empty; progress is shown by LoadingLayout and by the swipe refresh spinner.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh spinner is stopped here; the view fields are nulled when
        // bindings are cleared, so a late callback must check for null.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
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

    /**
     * Result for the like and follow lists. Example: with a total of 25 and pages of 10, 10 and 5
     * rows, the list size is 10, then 20, then 25. Only the third page matches the total and calls
     * loadMoreEnd; the first two call loadMoreComplete, and mCurrentPage moves from 1 to 4.
     */
    @Override
    public void addData(SnsMemberDataBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() != 0) {
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(bean.getList());
                    mLoadingLayout.showContent();
                } else {
                    mAdapter.addData(bean.getList());
                }
                // Paging stops only when the row count equals the reported total exactly.
                if (bean.getTotal() == mAdapter.getData().size()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mCurrentPage++;
            } else {
                // A page that is null or has no rows shows the empty view and does not advance the
                // page.
                mLoadingLayout.showEmpty();
            }
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * A failure on the first page shows the full error view with its retry action; a failure on a
     * later page marks load-more as failed on whichever adapter exists.
     */
    @Override
    public void getError() {
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else if (mAdapter != null) {
            mAdapter.loadMoreFail();
        } else {
            memberAdapter.loadMoreFail();
        }
    }

    /**
     * The row is found by uid and its follow value is set to 1, then the whole list is redrawn so
     * its follow button updates.
     */
    @Override
    public void addFollowSuccess(String uid) {
        mAdapter.findUserById(uid).setIs_follow(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFollowfail(String uid) {
        disPlayFailMsg("关注失败");
    }

    /**
     * Same as addFollowSuccess but sets the follow value to 2.
     */
    @Override
    public void cancelFollowSuccess(String uid) {
        mAdapter.findUserById(uid).setIs_follow(2);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFollowfail(String uid) {
        disPlayFailMsg("取消关注失败");
    }


    /**
     * Group member counterpart of addData, with the same replace-or-append, end-of-list and
     * page-advance rules applied to memberAdapter.
     */
    @Override
    public void getWeibaMemberListDone(SnsGroupFollowUserDataBean bean) {
        if (bean != null) {
            if (bean.getList() != null && bean.getList().size() != 0) {
                if (mCurrentPage == 1) {
                    memberAdapter.setNewData(bean.getList());
                    mLoadingLayout.showContent();
                } else {
                    memberAdapter.addData(bean.getList());
                }

                if (bean.getTotal() == memberAdapter.getData().size()) {
                    memberAdapter.loadMoreEnd();
                } else {
                    memberAdapter.loadMoreComplete();
                }
                mCurrentPage++;
            } else {
                mLoadingLayout.showEmpty();
            }
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    /**
     * The like and member lists send id with the page, while the follow and follower lists send
     * only the page; nothing is sent if the presenter is missing or type matches no constant.
     */
    private void getData() {
        if (mPresenter != null) {
            if (TextUtils.equals(this.type, EXTRA_WEIBO_DIGG_LIST)) {
                mPresenter.getWeiboDiggList(mCurrentPage, id);
            } else if (TextUtils.equals(this.type, EXTRA_WEIBA_MEMBER_LIST)) {
                mPresenter.getWeibaMemberList(mCurrentPage, id);
            } else if (TextUtils.equals(this.type, EXTRA_POST_DIGG_LIST)) {
                mPresenter.getPostDiggList(mCurrentPage, id);
            } else if (TextUtils.equals(this.type, EXTRA_FOLLOW)) {
                mPresenter.getFollow(mCurrentPage);
            } else if (TextUtils.equals(this.type, EXTRA_FOLLOWER)) {
                mPresenter.getFollower(mCurrentPage);
            }
        }
    }
}
