/*
 * Shows one discussion board: a header with its logo, blurred background, name and up to five
 * follower avatars, followed by a paged list of posts. initData reads the board and class ids from
 * the intent, wires the post adapter, scroll listener and retry handler, then asks the presenter
 * for page 1. The presenter answers through addData or getDataError; on page 1 addData calls
 * addHeader, which in turn asks for the follower list that comes back through addGroupFollow.
 * mCurrentPage is the shared state: it advances after each non-null response and is reset to 1 on
 * retry and on a publish event. Page 1 rebuilds the header and replaces the list, while later
 * pages append.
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
import com.ixlavia.community.di.component.DaggerSnsWeibaDetailComponent;
import com.ixlavia.community.di.module.SnsWeibaDetailModule;
import com.ixlavia.community.mvp.contract.SnsWeibaDetailContract;
import com.ixlavia.community.mvp.model.bean.SnsGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupDetailDataBean;
import com.ixlavia.community.mvp.model.bean.SnsGroupFollowUserBean;
import com.ixlavia.community.mvp.presenter.SnsWeibaDetailPresenter;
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

public class SnsWeibaDetailActivity extends BaseActivity<SnsWeibaDetailPresenter> implements SnsWeibaDetailContract.View {

    /**
     * Intent extra keys; startActivity writes them and initData reads them back, so both sides
     * must use these same constants.
     */
    public static final String EXTRA_WEIBA_ID = "weibaId";
    public static final String EXTRA_CLASS_ID = "classId";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.publish)
    FloatingView mPublish;
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    private SnsWeibaPostAdapter mAdapter;
    private LinearLayoutManager linearManager;

    /**
     * Page to request next; it starts at 1 and also tells addData and getDataError whether a
     * response belongs to a first load or a load-more.
     */
    private int mCurrentPage = 1;
    private String mWeibaId;
    private String mClassId;
    /**
     * Board info from the latest response; it is passed to the post detail screen on item click
     * and feeds the statistics record.
     */
    private SnsGroupBean mWeibaInfo;

    private ImageLoader mImageLoader;
    private ViewStub mFollowStub;
    private ImageView mFollowLogo;
    private TextView mFollowName;
    private TextView mFollowMembers;
    private LinearLayout mBackLayout;
    private RelativeLayout mMemberLayout;
    private ImageView mImaWeibaBg;

    private RecyclerView mMemberRecyclerView;
    private SnsWeibaAvatarAdapter mDiggUserAdapter;

    /**
     * Header view inflated once by getHeader and reused on every page-1 reload.
     */
    private View mHeader;

    public static void startActivity(Context context, String id, String classId) {
        Intent intent = new Intent(context, SnsWeibaDetailActivity.class);
        intent.putExtra(EXTRA_WEIBA_ID, id);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter with this activity as the view; getData still guards against the
        // presenter being null.
        DaggerSnsWeibaDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .snsWeibaDetailModule(new SnsWeibaDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.sns_activity_weiba_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWeibaId = getIntent().getStringExtra(EXTRA_WEIBA_ID);
        mClassId = getIntent().getStringExtra(EXTRA_CLASS_ID);

        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only this action value closes the screen; every other title bar click is
                // ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SnsWeibaPostAdapter(this, mImageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Opens the tapped post together with mWeibaInfo, the board info from the most recent
        // response.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SnsPostDetailActivity.startActivity(SnsWeibaDetailActivity.this, mAdapter.getItem(position).getPost_id(), mWeibaInfo);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Load-more requests the page in mCurrentPage, which addData has already moved past the
        // last page it received.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);
        // Each scroll caches the layout manager for getScollYDistance and then toggles the title
        // bar. This order matters because selectItem reads linearManager.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    SnsWeibaDetailActivity.this.linearManager = (LinearLayoutManager) layoutManager;
                    selectItem();
                }
            }
        });

        // Retry restarts from page 1, so addData rebuilds the header and replaces the list instead
        // of appending.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                mCurrentPage = 1;
                getData();
            }
        });

        mPublish.attach(mRecyclerView);

        // First request; its result arrives in addData or getDataError.
        getData();
    }

    @Override
    public boolean useEventBus() {
        return true;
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
    public void addData(SnsGroupDetailDataBean dataBeans) {
        // A null response is ignored entirely: the page does not advance and the loading layout
        // keeps its current state.
        if (dataBeans != null) {
            mWeibaInfo = dataBeans.getWeiba();
            // Page 1 rebuilds the header, switches the loading layout to content and hides the
            // title bar, because the list starts at the top.
            if (mCurrentPage == 1) {
                addHeader(dataBeans.getWeiba());
                mLoadingLayout.showContent();
                mTitlebar.setVisibility(View.GONE);
            }

            // An empty or missing list ends paging, but the counter below still advances. Example:
            // page 3 returns no posts, loadMoreEnd is called and mCurrentPage becomes 4.
            if (dataBeans.getList() == null || dataBeans.getList().size() == 0) {
                mAdapter.loadMoreEnd();
            } else {
                // Page 1 replaces any earlier posts, for example after a publish refresh; later
                // pages append.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(dataBeans.getList());
                } else {
                    mAdapter.addData(dataBeans.getList());
                }

                mAdapter.loadMoreComplete();
            }
            mCurrentPage++;

            // A browse statistic is recorded for every non-null response whose board has a class
            // id, including each load-more page.
            if (mWeibaInfo != null && !TextUtils.isEmpty(mWeibaInfo.getClassId())) {
                new StatisticsTool().addData(this
                        , SnsUser.getInstance().getSnsNewUserBean().getName()
                        , mWeibaInfo.getClassId()    //类型ID
                        , "浏览答疑"   //类型名称
                        , mWeibaInfo.getName()
                        , "C017"       //资源id (板块C、贴子P、贴子评论Ri、贴子回复Rr)
                        , SnsUser.getInstance().getStudentId()
                        , mWeibaInfo.getClassId()
                );
            }

        }
    }

    @Override
    public void getDataError() {
        // If page 1 is still pending, the whole screen switches to the error view, whose retry
        // reloads page 1. Otherwise only the load-more footer shows the failure.
        if (mCurrentPage == 1) {
            mLoadingLayout.showError();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void addGroupFollow(List<SnsGroupFollowUserBean> followUserBeans) {
        // An empty or null follower list leaves the header's count and avatars unchanged.
        if (followUserBeans == null || followUserBeans.size() == 0) {
            return;
        }

        // Copies at most five followers, because the break runs after the item at index 4 has been
        // added. Example: with 8 followers, avatars show indexes 0 to 4 while the count text still
        // reads 8.
        List<SnsGroupFollowUserBean> list = new ArrayList<>();
        for (int i = 0; i < followUserBeans.size(); i++) {
            list.add(followUserBeans.get(i));
            if (i >= 4) {
                break;
            }
        }

        // mFollowMembers is set by getHeader and stays null until the header has been built.
        if (mFollowMembers != null) {
            mFollowMembers.setText(followUserBeans.size() + "人");
        }

        // The avatar adapter is created once and then reused. This relies on getHeader having
        // already set mMemberRecyclerView.
        if (mDiggUserAdapter == null) {
            mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mDiggUserAdapter = new SnsWeibaAvatarAdapter(this, mImageLoader);
            // Tapping an avatar opens that user's detail screen by uid.
            mDiggUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SnsUserDetailActivity.startActivity(SnsWeibaDetailActivity.this, mDiggUserAdapter.getItem(position).getUid());
                }
            });
            mMemberRecyclerView.setAdapter(mDiggUserAdapter);
        }
        mDiggUserAdapter.setNewData(list);
    }

    @Override
    public void addGroupSuccess(int status) {
    }

    @Override
    public void addGroupError() {

    }

    @Override
    public void cancelGroupSuccess(int status) {
    }

    @Override
    public void cancelGroupError() {

    }

    @Override
    public void getGroupFollowError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Opens the composer for this board; a later PUBLISH event reloads the list.
     */
    @OnClick(R.id.publish)
    public void onViewClicked() {
        SnsPublishActivity.startActivity(SnsWeibaDetailActivity.this, mWeibaId, "");
    }

    /**
     * Requests the page in mCurrentPage, and is skipped when no presenter has been injected.
     */
    private void getData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getGroupDetail(mWeibaId, mClassId, mCurrentPage);
    }


    /**
     * Hides the title bar while the estimated offset is zero or less, and shows it for any
     * positive offset.
     */
    private void selectItem() {
        if (getScollYDistance() <= 0) {
            mTitlebar.setVisibility(View.GONE);
        } else if (getScollYDistance() > 0 && getScollYDistance() <= ArmsUtils.pix2dip(getApplicationContext(), 338)) {
            mTitlebar.setVisibility(View.VISIBLE);
        } else {
            mTitlebar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Estimates the vertical offset as the first visible position times that item's height, minus
     * its top. Example: position 2, height 300, top -50 gives 600 + 50 = 650. linearManager must
     * already be set by the scroll listener.
     */
    private int getScollYDistance() {
        int position = linearManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 添加头部
     */
    private void addHeader(SnsGroupBean weibaBean) {

        // The follower list is requested on every page-1 load; the reply lands in addGroupFollow.
        if (mPresenter != null) {
            mPresenter.getGroupFollow(mClassId, 1);
        }

        mHeader = getHeader();

        if (weibaBean != null) {
            if (!TextUtils.isEmpty(weibaBean.getLogo())) {
                // The same logo URL is loaded twice: with blur value 15 into the background and
                // unblurred into the logo. A missing or failed image falls back to the default
                // picture.
                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .errorPic(R.mipmap.default_image)
                        .fallback(R.mipmap.default_image)
                        .url(weibaBean.getLogo())
                        .imageView(mImaWeibaBg)
                        .blurValue(15)
                        .build());

                mImageLoader.loadImage(this, ImageConfigImpl.builder()
                        .errorPic(R.mipmap.default_image)
                        .fallback(R.mipmap.default_image)
                        .url(weibaBean.getLogo())
                        .imageView(mFollowLogo)
                        .build());
            }

            if (!TextUtils.isEmpty(weibaBean.getName())) {
                mFollowName.setText(weibaBean.getName());
            }
        }

        // Removing the headers first keeps exactly one header when page 1 reloads with the same
        // reused view.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(mHeader);
    }

    /**
     * The header and its follow stub are inflated only on the first call, since a ViewStub can be
     * inflated just once. Later calls reuse mHeader and only repeat the lookups and listeners.
     */
    private View getHeader() {
        if (mHeader == null) {
            mHeader = LayoutInflater.from(this).inflate(R.layout.sns_include_weiba_header, null);
            mFollowStub = mHeader.findViewById(R.id.follow_stub);
            mFollowStub.inflate();
        }

        // Any exception from the lookups or listener setup is printed and swallowed, and the
        // header is still returned.
        try {
            mFollowLogo = mHeader.findViewById(R.id.iv_weiba_logo);
            mFollowName = mHeader.findViewById(R.id.tv_weiba_title);
            mFollowMembers = mHeader.findViewById(R.id.tv_member_count);
            mImaWeibaBg = mHeader.findViewById(R.id.img_weiba_bg);

            mBackLayout = mHeader.findViewById(R.id.layout_back);
            mBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            mMemberLayout = mHeader.findViewById(R.id.layout_member);
            mMemberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SnsMemberActivity.startActivity(SnsWeibaDetailActivity.this, "weiba_member_list", mClassId);
                }
            });
            mMemberRecyclerView = mHeader.findViewById(R.id.recyclerView);

            initStatusBarFill();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mHeader;
    }

    /**
     * 让头部返回栏让出状态栏高度
     */
    private void initStatusBarFill() {

        // The cast requires layout_back's parent to be a RelativeLayout. A ClassCastException here
        // is caught by the try in getHeader.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        //修改相对布局
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) mBackLayout.getLayoutParams();
        titleLayoutParams.topMargin = statusBarHeight;
        mBackLayout.setLayoutParams(titleLayoutParams);
    }


    /**
     * Reloads from page 1 when a PUBLISH-tagged event is posted; delivery depends on useEventBus
     * returning true.
     */
    @Subscriber(tag = "PUBLISH")
    private void updateWithTag(SnsPublishEvent event) {
        mCurrentPage = 1;
        getData();
    }
}
