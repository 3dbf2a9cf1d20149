/*
 * Shows one community group, identified by the weiba id passed in the intent. The screen has a
 * header with the group's logo, name, member count and up to five member avatars, followed by a
 * paged list of posts. getData requests page mCurrentPage. getCourseDone rebuilds the header on
 * page 1, replaces or appends posts, and then advances mCurrentPage. The load-more listener, the
 * retry handler, the PUBLISH event and showError all read or reset that counter. A scroll listener
 * toggles the title bar, and the floating publish button opens the publish screen for this group.
 */
package com.ixlavia.community.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonres.statistics.StatisticsTool;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.community.R;
import com.ixlavia.community.app.SnsUser;
import com.ixlavia.community.di.component.DaggerSnsCourseGroupDetailComponent;
import com.ixlavia.community.mvp.contract.SnsCourseGroupDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserBean;
import com.ixlavia.community.mvp.presenter.SnsCourseGroupDetailPresenter;
import com.ixlavia.community.mvp.ui.adapter.SnsWeibaAvatarAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsWeibaPostAdapter;
import com.ixlavia.community.mvp.ui.event.SnsPublishEvent;
import com.ixlavia.community.widget.FloatingView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 社区详情
 */
public class SnsCourseGroupDetailActivity extends BaseActivity<SnsCourseGroupDetailPresenter> implements SnsCourseGroupDetailContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.publish)
    FloatingView mPublish;
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    private ImageLoader mImageLoader;
    private SnsWeibaPostAdapter mAdapter;
    private SnsWeibaAvatarAdapter mDiggUserAdapter;
    /**
     * Next page to request. It starts at 1, retry and the PUBLISH event reset it to 1, and it is
     * incremented after each non-null response. showError reads it to tell a first-page failure
     * from a load-more failure.
     */
    private int mCurrentPage = 1;
    /**
     * Inflated once by getHeader and reused afterwards; addHeader reattaches this same view on
     * every page-1 response.
     */
    private View mHeader;
    private RecyclerView mMemberRecyclerView;
    private TextView mFollowName;
    private TextView mFollowMembers;
    private ImageView mImaWeibaBg;
    private ImageView mFollowLogo;
    private ViewStub mFollowStub;
    private RelativeLayout mMemberLayout;
    private LinearLayout mBackLayout;
    /**
     * Assigned only inside the scroll listener, so it is null until the first onScrolled call;
     * getScollYDistance reads it.
     */
    private LinearLayoutManager linearManager;
    private String mWeibaId;
    public final static String EXTRA_WEIBA_ID = "weibaId";
    private SnsGroupBean mWeibaInfo;//社区详情

    /**
     * Stores the id under EXTRA_WEIBA_ID, the key initData reads back into mWeibaId.
     */
    public static void startActivity(Context context, String weiBaId) {
        Intent intent = new Intent(context, SnsCourseGroupDetailActivity.class);
        intent.putExtra(EXTRA_WEIBA_ID, weiBaId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSnsCourseGroupDetailComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_course_group_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the caller omitted the extra this is null, and it is passed to the presenter
        // unchanged.
        mWeibaId = getIntent().getStringExtra(EXTRA_WEIBA_ID);

        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }

            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SnsWeibaPostAdapter(this, mImageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the current mWeibaInfo, which stays null until the first response
                // arrives.
                SnsPostDetailActivity.startActivity(SnsCourseGroupDetailActivity.this,
                        mAdapter.getItem(position).getPost_id(),
                        mWeibaInfo);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Load-more requests whatever page mCurrentPage now holds; getCourseDone has already moved
        // it one past the last loaded page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);

        // Every scroll event recomputes the title bar's visibility through selectItem.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearManager = (LinearLayoutManager) layoutManager;

                    selectItem();
                }
            }
        });

        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                // Retry restarts paging at page 1, so the next response rebuilds the header and
                // replaces the post list instead of appending to it.
                mCurrentPage = 1;
                getData();
            }
        });


        mPublish.attach(mRecyclerView);

        // Initial request, made while mCurrentPage is still 1.
        getData();

    }

    /**
     * Handles a SnsPublishEvent posted with tag PUBLISH by reloading page 1, which replaces the
     * post list and refreshes the header.
     */
    @Subscriber(tag = "PUBLISH")
    private void updateWithTag(SnsPublishEvent event) {
        mCurrentPage = 1;
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * No-op, so messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getCourseDone(SnsGroupDetailDataBean bean) {
        // A null bean changes nothing: the header, the list, the paging state and mCurrentPage all
        // stay as they were.
        if (bean != null) {
            mWeibaInfo = bean.getWeiba();

            // The header, the member count and the avatars refresh only on page 1; later pages
            // touch only the post list.
            if (mCurrentPage == 1) {
                addHeader(bean.getWeiba());

                mLoadingLayout.showContent();

                // Hidden while the list sits at its top, where the header's back layout also
                // finishes the activity. selectItem shows the bar again once the list scrolls.
                mTitlebar.setVisibility(View.GONE);

                // mFollowMembers is assigned in getHeader and stays null if that lookup failed. A
                // total of 12 is shown as "12人".
                if (mFollowMembers != null) {
                    mFollowMembers.setText(bean.getTotal() + "人");
                }

                if (bean.getUser() != null && bean.getUser().size() != 0) {//加入的用户
                    List<SnsGroupFollowUserBean> arrayBean = new ArrayList<>();
                    // The item at i is added before the bound check, so the loop stops right after
                    // index 4. For example, 8 users yield indices 0 through 4, and 3 users yield
                    // all three.
                    for (int i = 0; i < bean.getUser().size(); i++) {
                        arrayBean.add(bean.getUser().get(i));
                        if (i >= 4) {//只取前5个
                            break;
                        }
                    }

                    // The horizontal layout manager and the avatar adapter are created on the
                    // first page-1 response with users; later reloads only swap the adapter's
                    // data.
                    if (mDiggUserAdapter == null) {
                        mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        mDiggUserAdapter = new SnsWeibaAvatarAdapter(this, mImageLoader);
                        mDiggUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                SnsUserDetailActivity.startActivity(SnsCourseGroupDetailActivity.this, mDiggUserAdapter.getItem(position).getUid());

                            }
                        });
                        mMemberRecyclerView.setAdapter(mDiggUserAdapter);
                    }

                    mDiggUserAdapter.setNewData(arrayBean);
                }
            }


            // A missing or empty post list ends paging through loadMoreEnd and calls neither
            // setNewData nor addData.
            if (bean.getList() == null || bean.getList().size() == 0) {
                mAdapter.loadMoreEnd();
            } else {
                // Page 1 replaces the posts and later pages append to them; loadMoreComplete then
                // lets the adapter request the next page.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                mAdapter.loadMoreComplete();
            }

            // Incremented after every non-null response, empty pages included. For example, once
            // page 1 has loaded it becomes 2, the page the next load-more asks for.
            mCurrentPage++;

            //埋点事件 C017
            // Statistics event C017 is sent on every non-null response that carries group info,
            // later pages included, and reads the mWeibaInfo set above.
            if (mWeibaInfo != null) {
                StatisticsTool tool = new StatisticsTool();
                // mWeibaInfo.getClassId() fills two of the argument positions, and the user name
                // and student id come from the SnsUser singleton.
                tool.addData(this, SnsUser.getInstance().getSnsNewUserBean().getName(), mWeibaInfo.getClassId(),
                        "浏览答疑", mWeibaInfo.getName(), "C017", SnsUser.getInstance().getStudentId(), mWeibaInfo.getClassId());
            }
        }
    }


    @Override
    public void showError() {
        // mCurrentPage still equal to 1 means no response has succeeded since the last reset, so
        // the full-screen error with retry is shown. Otherwise only the load-more footer fails,
        // and the loaded posts stay visible.
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.publish)
    public void onViewClicked() {
        // Before the first response mWeibaInfo is null, so an empty class id is passed.
        SnsPublishActivity.startActivity(this, mWeibaId, mWeibaInfo != null ? mWeibaInfo.getClassId() : "");
    }

    private void getData() {
        // Without a presenter the request is skipped, and mCurrentPage stays as it is.
        if (mPresenter == null) return;

        mPresenter.getCourse(mWeibaId, mCurrentPage);
    }

    /**
     * The title bar is hidden when the estimated offset is zero or less, and visible for any
     * positive offset.
     */
    private void selectItem() {
        //滚动到一定的位置展示顶部条
        if (getScollYDistance() <= 0) {
            mTitlebar.setVisibility(View.GONE);
        } else if (getScollYDistance() > 0 &&
                getScollYDistance() <= ArmsUtils.pix2dip(getApplicationContext(), 338)) {
            mTitlebar.setVisibility(View.VISIBLE);
        } else {
            mTitlebar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Estimates the scroll offset by assuming every item above has the same height as the first
     * visible one: position × height − top. For example, position 2, a height of 300 px and a top
     * of −50 give 2×300+50 = 650. At position 0 the result is just −top, the part of the header
     * scrolled off screen.
     */
    private int getScollYDistance() {
        int position = linearManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * The logo URL loads twice: blurred (blurValue 15) into the background image and plain into
     * the logo view, each falling back to default_image. An empty name leaves the title text as it
     * was.
     */
    private void addHeader(SnsGroupBean weibaBean) {
        mHeader = getHeader();//获得需要添加的Header

        if (weibaBean != null) {
            if (!TextUtils.isEmpty(weibaBean.getLogo())) {
                mImageLoader.loadImage(this, ImageConfigImpl.builder().errorPic(R.mipmap.default_image).
                        fallback(R.mipmap.default_image).
                        url(weibaBean.getLogo()).
                        imageView(mImaWeibaBg).
                        blurValue(15).
                        build());

                mImageLoader.loadImage(this, ImageConfigImpl.builder().errorPic(R.mipmap.default_image).
                        fallback(R.mipmap.default_image).
                        url(weibaBean.getLogo()).
                        imageView(mFollowLogo).build());
            }

            if (!TextUtils.isEmpty(weibaBean.getName())) {
                mFollowName.setText(weibaBean.getName());
            }
        }

        // Removing first keeps exactly one header, because the same mHeader instance is re-added
        // on every page-1 response.
        mAdapter.removeAllHeaderView();//移除所有的Header
        mAdapter.addHeaderView(mHeader);//添加Header
    }

    /**
     * The header is inflated only on first use, but the view lookups and click listeners are
     * redone on every call. An exception during those lookups or the status bar adjustment is
     * printed, and the header is still returned, possibly with some fields left null.
     */
    private View getHeader() {
        if (mHeader == null) {//为空即创建
            mHeader = LayoutInflater.from(this).inflate(R.layout.sns_include_weiba_header, null);//获取布局
            mFollowStub = mHeader.findViewById(R.id.follow_stub);//获取ViewStub
            // A ViewStub can be inflated only once, so this call stays inside the null check.
            mFollowStub.inflate();//加载

        }

        try {
            mFollowLogo = mHeader.findViewById(R.id.iv_weiba_logo);//绑定ImageView
            mFollowName = mHeader.findViewById(R.id.tv_weiba_title);//绑定TextView
            mFollowMembers = mHeader.findViewById(R.id.tv_member_count);//绑定TextView
            mImaWeibaBg = mHeader.findViewById(R.id.img_weiba_bg);//绑定ImageView

            mBackLayout = mHeader.findViewById(R.id.layout_back);
            mBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            mMemberLayout = mHeader.findViewById(R.id.layout_member);
            mMemberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SnsCourseGroupDetailActivity.this,
                            SnsCourseGroupMemberActivity.class);
                    Bundle bundle = new Bundle();
                    // The member screen receives the id under the bundle key "WeiBaId", which is a
                    // different key from EXTRA_WEIBA_ID.
                    bundle.putString("WeiBaId", mWeibaId);
                    intent.putExtras(bundle);
                    ArmsUtils.startActivity(intent);
                }
            });

            // Looked up inside the header, so this is the avatar row, not the activity's
            // mRecyclerView that shares the same id name.
            mMemberRecyclerView = mHeader.findViewById(R.id.recyclerView);

            initStatusBarFill();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mHeader;
    }

    /**
     * Pushes the back layout down by the status bar height. The cast requires layout_back's layout
     * params to be RelativeLayout params, and a ClassCastException here is caught in getHeader.
     */
    private void initStatusBarFill() {//沉浸式状态栏 高度适应
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBackLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        mBackLayout.setLayoutParams(layoutParams);
    }
}
