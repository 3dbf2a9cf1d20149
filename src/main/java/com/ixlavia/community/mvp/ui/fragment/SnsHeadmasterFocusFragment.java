/*
 * Shows a paged feed of posts, with a horizontal strip of course groups as the list header, and
 * opens post, user, group or group-list screens on taps. initData wires the feed adapter and
 * builds the header, then getData asks the presenter for page mCurrentPage. Results come back
 * through getCourseFocusDone, getCourseGroupListDone or getError. A successful page 1 clears the
 * feed and also asks for the course groups, whose result refills the header strip. The page
 * advances only after a page with content, and refresh or retry resets it to 1.
 */
package com.ixlavia.community.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.community.R;
import com.ixlavia.community.R2;
import com.ixlavia.community.di.component.DaggerSnsHeadmasterFocusComponent;
import com.ixlavia.community.mvp.contract.SnsHeadmasterFocusContract;
import com.ixlavia.community.mvp.model.bean.SnsCourseGroupBean;
import com.ixlavia.community.mvp.model.bean.SnsFocusBean;
import com.ixlavia.community.mvp.model.bean.SnsNewUserListBean;
import com.ixlavia.community.mvp.model.bean.SnsNewWeiboBean;
import com.ixlavia.community.mvp.presenter.SnsHeadmasterFocusPresenter;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupActivity;
import com.ixlavia.community.mvp.ui.activity.SnsCourseGroupDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsPostDetailActivity;
import com.ixlavia.community.mvp.ui.activity.SnsUserDetailActivity;
import com.ixlavia.community.mvp.ui.adapter.SnsFocusGroupAdapter;
import com.ixlavia.community.mvp.ui.adapter.SnsHeadMasterFocusAdapter;
import com.ixlavia.community.utils.SnsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SnsHeadmasterFocusFragment extends BaseFragment<SnsHeadmasterFocusPresenter> implements SnsHeadmasterFocusContract.View {
    @BindView(R2.id.focusRecycler)
    RecyclerView mRecyclerView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R2.id.loadingLayout)
    LoadingLayout vLoading;

    /**
     * Next page to request, counted from 1; getCourseFocusDone advances it after each page with
     * content.
     */
    private int mCurrentPage = 1;
    /**
     * Root view, kept so that initView can return the same tree when the fragment's view is
     * created again.
     */
    private View mView;
    /**
     * Header that holds the course-group strip. initHeaderGroupView builds it once, and it is
     * added above the feed.
     */
    private View mGroupHeader;
    private SnsFocusGroupAdapter mGroupAdapter;
    private SnsHeadMasterFocusAdapter mFocusAdapter;
    /**
     * Set at the start of initData. initHeaderGroupView passes it to the group adapter, so it must
     * be assigned before that call.
     */
    private ImageLoader mImageLoader;

    public static SnsHeadmasterFocusFragment newInstance() {
        return new SnsHeadmasterFocusFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSnsHeadmasterFocusComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that is reused is detached from its previous parent first, since Android will not
        // add a view that already has one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.sns_fragment_headmaster_focus, container, false);
        }
        return mView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFocusAdapter = new SnsHeadMasterFocusAdapter(mContext, mImageLoader);
        mFocusAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Avatar taps in a post row open that user's profile, but only while logged in; other
        // child views are ignored.
        mFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SnsNewWeiboBean item = mFocusAdapter.getItem(position);
                if (view.getId() == R.id.imgHead && SnsUtils.isLogin(getContext())) {
                    SnsUserDetailActivity.startActivity(mContext, item.getUid());
                }
            }
        });
        mFocusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SnsPostDetailActivity.startActivity(mContext, mFocusAdapter.getItem(position).getFeed_id(), null);
            }
        });
        // Clicks inside the row that holds the user list: position picks the row and childPosition
        // picks the user within its user_list.
        mFocusAdapter.setOnChildItemClickListener(new SnsHeadMasterFocusAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int childPosition) {
                List<SnsNewUserListBean> beanList = mFocusAdapter.getItem(position).getUser_list();
                if (beanList == null) {
                    return;
                }
                if (view.getId() == R.id.imgAvatar && SnsUtils.isLogin(getContext())) {
                    SnsUserDetailActivity.startActivity(mContext, beanList.get(childPosition).getUid());
                }
            }
        });
        // Load-more asks for mCurrentPage, which already points one past the last page shown.
        mFocusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mFocusAdapter);

        mSwipeRefresh.setColorSchemeResources(R.color.color_app);
        // Pull-to-refresh restarts from page 1; hideLoading stops the spinner once the presenter
        // is done.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            getData();
        });
        // Retry shows the loading state and starts over from page 1.
        vLoading.setRetryListener(v -> {
            vLoading.showLoading();
            mCurrentPage = 1;
            getData();
        });
        // The header must exist before addHeaderView, because initHeaderGroupView is what creates
        // mGroupHeader.
        initHeaderGroupView();
        mFocusAdapter.addHeaderView(mGroupHeader);
        getData();
    }

    /**
     * Only the swipe spinner is stopped; getCourseFocusDone and getError switch the loading
     * layout.
     */
    @Override
    public void hideLoading() {
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void showLoading() {
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Result of the course-group request made after page 1 loads; it only refills the header
     * strip.
     */
    @Override
    public void getCourseGroupListDone(List<SnsCourseGroupBean> list) {
        addHeaderGroupView(list);
    }

    /**
     * A null bean, or one with neither topic nor weibo, shows the empty layout on page 1 and ends
     * load-more on a later page, and leaves the page number unchanged.
     */
    @Override
    public void getCourseFocusDone(SnsFocusBean bean) {
        if (bean == null || (bean.getTopic() == null && bean.getWeibo() == null)) {
            if (mCurrentPage == 1) {
                vLoading.showEmpty();
            } else {
                mFocusAdapter.loadMoreEnd();
            }
            return;
        }
        if (mCurrentPage == 1) {
            // On page 1 the adapter's current items are emptied, so a refresh does not keep old
            // rows.
            mFocusAdapter.getData().clear();
            // 数据加载后可重新加载课程列表
            mPresenter.getCourseGroupList("1");
        }
        // The rows for this page start from the weibo posts, if there are any.
        List<SnsNewWeiboBean> beanList = new ArrayList<>();
        if (bean.getWeibo() != null) {
            beanList.addAll(bean.getWeibo());
        }
        // A non-empty user list is wrapped in one extra row of item type 2. It is inserted at
        // index rand, capped at the row count: with 10 posts, rand 3 makes it the fourth row and
        // rand 20 appends it at index 10.
        if (bean.getUser_list() != null && !bean.getUser_list().isEmpty()) {
            SnsNewWeiboBean userBean = new SnsNewWeiboBean();
            userBean.setItemType(2);
            userBean.setUser_list(bean.getUser_list());
            beanList.add(Math.min(bean.getRand(), beanList.size()), userBean);
        }
        mFocusAdapter.notifyDataChangeAfter(beanList);
        // The page advances after any page with content, even one without posts, so the next
        // load-more asks for the following page.
        mCurrentPage++;
        if (vLoading != null) {
            vLoading.showContent();
        }
    }

    @Override
    public void getError() {
        // A failure on page 1 shows the error layout with its retry. On later pages it shows a
        // failed footer, and because the page is unchanged, the next load-more repeats the same
        // request.
        if (mCurrentPage == 1) {
            vLoading.showError();
        } else {
            mFocusAdapter.loadMoreFail();
        }
    }

    /**
     * Skips the request until injection has set the presenter and initData has built the feed
     * adapter.
     */
    private void getData() {
        if (mPresenter == null) {
            return;
        }
        if (mFocusAdapter == null) {
            return;
        }
        mPresenter.getCourseFocus(mCurrentPage);
    }

    /**
     * A null or empty group list leaves the header's current groups in place.
     */
    private void addHeaderGroupView(List<SnsCourseGroupBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mGroupAdapter.setNewData(list);
    }

    private void initHeaderGroupView() {
        // Built only once; later calls keep the existing header and its adapter.
        if (mGroupHeader == null) {
            // Inflated without a parent because the feed adapter attaches it later as a header
            // view.
            mGroupHeader = LayoutInflater.from(mContext).inflate(R.layout.sns_layout_focus_group_head, null);
            RecyclerView recyclerView = mGroupHeader.findViewById(R.id.headGroupRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (mGroupAdapter == null) {
                mGroupAdapter = new SnsFocusGroupAdapter(mContext, mImageLoader);
                // Tapping a group opens its detail screen by weiba_id, while the link next to the
                // strip opens the full course-group list.
                mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SnsCourseGroupDetailActivity.startActivity(mContext, mGroupAdapter.getItem(position).getWeiba_id());
                    }
                });
            }
            recyclerView.setAdapter(mGroupAdapter);
            TextView groupMore = mGroupHeader.findViewById(R.id.lookAllCourseGroup);
            groupMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArmsUtils.startActivity(SnsCourseGroupActivity.class);
                }
            });
        }
    }

}
