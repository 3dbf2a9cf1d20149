/*
 * Shows a list of task items filtered by a drop-down PopupWindow opened from the title bar, with
 * data fetched through CoupleAgentPresenter. The field taskStatus (1 to 5) picks both the
 * highlighted popup row and the request. Status 1 calls getUnfinshList, which answers through
 * addMyAgentData as one two-level expandable list. Statuses 2 to 5 call getTaskList with
 * mCurrentPage, answered page by page through addAgentData. Pull-to-refresh, a filter change and
 * the ADD_AGENT event reset mCurrentPage to 1 before getData, and scrolling to the end requests
 * the next page. initPop must run before getData, because getData reads popupWindow.
 */
package com.ixlavia.couple.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlavia.couple.R;
import com.ixlavia.couple.R2;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentAllBean;
import com.ixlavia.couple.mvp.model.bean.CoupleAgentBean;
import com.ixlavia.couple.mvp.presenter.CoupleAgentPresenter;
import com.ixlavia.couple.mvp.ui.adapter.CoupleAgentAdapter;
import com.ixlavia.couple.mvp.ui.event.CoupleAddAgentSuccessEvent;
import com.ixlavia.couple.mvp.view.CoupleAgentView;
import com.ixlavia.couple.widget.CoupleCustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Registered with ARouter under this path, so other code can open the screen by the path string
 * alone.
 */
@Route(path = "/couple/CoupleAgentActivity")
public class CoupleAgentActivity extends CoupleMvpActivity<CoupleAgentPresenter> implements CoupleAgentView {

    @BindView(R2.id.titleBar)
    CommonTitleBar mTitleBar;
    /**
     * Looked up inside the title bar's custom center view in initData and rewritten with the
     * chosen filter's label by each popup row handler.
     */
    private TextView mTxtTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.imgAdd)
    ImageView mImgAdd;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R2.id.emptyView)
    LinearLayout emptyView;

    private CoupleAgentAdapter mAdapter;
    /**
     * Created once in initPop and reused for every opening; getData dismisses it before each
     * request.
     */
    private PopupWindow popupWindow;
    //  1 我的待办 2 待我处理 3 我发起的 4 我参与的 5 已处理的
    private int taskStatus = 1;
    /**
     * Next page to request for statuses 2 to 5. It is set to 1 for a fresh list and incremented by
     * addAgentData after every response, so after page 1 arrives it holds 2 when load-more fires.
     */
    private int mCurrentPage = 1;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.couple_activity_agent;
    }

    /**
     * Setup order matters: the list and popup must exist before the first getData, which
     * dereferences popupWindow. The event-bus registration here pairs with the unregister in
     * onDestroy.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //注册事件
        EventBusManager.getInstance().register(this);
        //------------init TitleBar------------------------------------------------------------------
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button
                if (action == 2) {
                    finish();
                }
            }
        });
        // If the custom center view has no txtTitle, this stays null and the filter handlers'
        // setText calls throw.
        mTxtTitle = (TextView) mTitleBar.getCenterCustomView().findViewById(R.id.txtTitle);
        mTitleBar.getCenterCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the filter popup under the title bar only when it exists and is not
                // already showing, so repeated taps do not call show twice.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(mTitleBar, 0, 0);
                }
            }
        });

        //------------init RecyclerView---------------------------------------------------------------
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CoupleAgentAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // This inflated layout is the adapter's own empty view; it is separate from the bound
        // emptyView that the data callbacks toggle against the RecyclerView.
        View view = View.inflate(this, R.layout.couple_layout_empty, null);
        mAdapter.setEmptyView(view);
        //设置点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Row type decides the cast. TYPE_LEVEL_0 rows are CoupleAgentAllBean groups that
                // toggle between expanded and collapsed. TYPE_LEVEL_1 rows are CoupleAgentBean
                // entries that open the detail screen, with their id passed as a string.
                if (mAdapter.getItem(position).getItemType() == CoupleAgentAdapter.TYPE_LEVEL_0) {
                    if (((CoupleAgentAllBean) mAdapter.getItem(position)).isExpanded()) {
                        mAdapter.collapse(position);
                    } else {
                        mAdapter.expand(position);
                    }
                } else if (mAdapter.getItem(position).getItemType() == CoupleAgentAdapter.TYPE_LEVEL_1) {
                    CoupleAgentBean data = (CoupleAgentBean) mAdapter.getItem(position);
                    CoupleAgentDetailedActivity.startActivity(CoupleAgentActivity.this, String.valueOf(data.id));
                }
            }
        });

        //load more
        mAdapter.setLoadMoreView(new CoupleCustomLoadMoreView());
        // Fired by the adapter when the list reaches its end. getData then asks for mCurrentPage,
        // which addAgentData has already advanced. Under status 1, addMyAgentData always calls
        // loadMoreEnd, so no further page is requested.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerView);
        //设置下拉颜色--------------------------------------------------------------------------
        mSwipeRefresh.setColorSchemeResources(R.color.color_app);
        //刷新数据-------------------------------------------------------
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so addAgentData replaces the rows instead
                // of appending.
                mCurrentPage = 1;
                getData();
            }
        });
        // Must come before getData, which calls popupWindow.isShowing().
        initPop();
        getData();
    }

    /**
     * Sends the request for the current filter, returning quietly while the presenter or adapter
     * is missing. Status 1 ignores mCurrentPage, while any other status passes it on; for example,
     * status 3 on first load calls getTaskList(3, 1).
     */
    private void getData() {
        if (mvpPresenter == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // Closing the popup here means a tap on a filter row hides the menu as part of the reload.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (taskStatus == 1) {
            mvpPresenter.getUnfinshList();
        } else {
            mvpPresenter.getTaskList(taskStatus, mCurrentPage);
        }
    }


    @Override
    protected CoupleAgentPresenter createPresenter() {
        return new CoupleAgentPresenter(this);
    }

    @Override
    public void addMyAgentData(List<CoupleAgentAllBean> data) {
        if (data != null && data.size() > 0) {
            List<MultiItemEntity> list = new ArrayList<>();
            list.addAll(data);
            mAdapter.setNewData(list);
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mAdapter.setNewData(null);
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void addAgentData(List<CoupleAgentBean> data, boolean isLoadMore) {
        if (data != null && data.size() > 0) {
            List<MultiItemEntity> list = new ArrayList<>();
            list.addAll(data);
            if (mCurrentPage == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        } else if (mCurrentPage == 1) {
            mAdapter.setNewData(null);
        }
        // Visibility is only re-evaluated on page 1, since appending a later page cannot empty the
        // list.
        if (mCurrentPage == 1) {
            if (mAdapter.getData().size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // isLoadMore true lets the adapter request another page at the end; false marks the list
        // complete and stops further load-more calls.
        if (isLoadMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // Incremented even when the page came back empty, so the next request always targets the
        // following page number.
        mCurrentPage++;
    }

    /**
     * Opens the add screen. A CoupleAddAgentSuccessEvent posted with tag ADD_AGENT reloads this
     * list from page 1 through updateWithTag.
     */
    @OnClick(R2.id.imgAdd)
    public void onClick() {
        CoupleAddAgentActivity.startActivity(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner once the presenter finishes. The null check covers a
        // call arriving after unbind has cleared the bound field.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Builds the five-row filter popup. Rows, labels and icons are kept in three parallel lists in
     * status order 1 to 5, so index taskStatus - 1 always reaches the current filter's row. The
     * add order must match the status numbers.
     */
    private void initPop() {
        View layout = View.inflate(this, R.layout.couple_layout_agent_drop_down, null);
        //我的待办
        LinearLayout layoutMyAgent = (LinearLayout) layout.findViewById(R.id.layoutMyAgent);
        ImageView imgMyAgent = (ImageView) layout.findViewById(R.id.imgMyAgent);
        TextView txtMyAgent = (TextView) layout.findViewById(R.id.txtMyAgent);
        //待我处理
        LinearLayout layoutProcessing = (LinearLayout) layout.findViewById(R.id.layoutProcessing);
        ImageView imgProcessing = (ImageView) layout.findViewById(R.id.imgProcessing);
        TextView txtProcessing = (TextView) layout.findViewById(R.id.txtProcessing);
        //我发起的
        LinearLayout layoutInitiation = (LinearLayout) layout.findViewById(R.id.layoutInitiation);
        ImageView imgInitiation = (ImageView) layout.findViewById(R.id.imgInitiation);
        TextView txtInitiation = (TextView) layout.findViewById(R.id.txtInitiation);
        //我参与的
        LinearLayout layoutParticipation = (LinearLayout) layout.findViewById(R.id.layoutParticipation);
        ImageView imgParticipation = (ImageView) layout.findViewById(R.id.imgParticipation);
        TextView txtParticipation = (TextView) layout.findViewById(R.id.txtParticipation);
        //已处理的
        LinearLayout layoutProcessed = (LinearLayout) layout.findViewById(R.id.layoutProcessed);
        ImageView imgProcessed = (ImageView) layout.findViewById(R.id.imgProcessed);
        TextView txtProcessed = (TextView) layout.findViewById(R.id.txtProcessed);
        List<LinearLayout> linearLayouts = new ArrayList<>();
        List<TextView> textViews = new ArrayList<>();
        List<ImageView> imageViews = new ArrayList<>();
        linearLayouts.add(layoutMyAgent);
        linearLayouts.add(layoutProcessing);
        linearLayouts.add(layoutInitiation);
        linearLayouts.add(layoutParticipation);
        linearLayouts.add(layoutProcessed);
        textViews.add(txtMyAgent);
        textViews.add(txtProcessing);
        textViews.add(txtInitiation);
        textViews.add(txtParticipation);
        textViews.add(txtProcessed);
        imageViews.add(imgMyAgent);
        imageViews.add(imgProcessing);
        imageViews.add(imgInitiation);
        imageViews.add(imgParticipation);
        imageViews.add(imgProcessed);
        //我的待办
        layoutMyAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStatus == 1) {
                    return;
                }
                mTxtTitle.setText("我的待办");
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.white));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imageViews.get(taskStatus - 1).setSelected(false);
                taskStatus = 1;
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.color_f6));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imageViews.get(taskStatus - 1).setSelected(true);
                // No page reset is needed here, because the status-1 request takes no page number.
                getData();
            }
        });
        //待我处理的
        layoutProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStatus == 2) {
                    return;
                }
                mTxtTitle.setText("待我处理");
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.white));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imageViews.get(taskStatus - 1).setSelected(false);
                taskStatus = 2;
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.color_f6));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imageViews.get(taskStatus - 1).setSelected(true);
                // Statuses 2 to 5 share mCurrentPage, so a switch must restart at page 1 or
                // addAgentData would append to the old filter's rows.
                mCurrentPage = 1;
                getData();
            }
        });
        //我发起的
        layoutInitiation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStatus == 3) {
                    return;
                }
                mTxtTitle.setText("我发起的");
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.white));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imageViews.get(taskStatus - 1).setSelected(false);
                taskStatus = 3;
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.color_f6));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imageViews.get(taskStatus - 1).setSelected(true);
                mCurrentPage = 1;
                getData();
            }
        });
        //我参与的
        layoutParticipation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStatus == 4) {
                    return;
                }
                mTxtTitle.setText("我参与的");
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.white));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imageViews.get(taskStatus - 1).setSelected(false);
                taskStatus = 4;
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.color_f6));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imageViews.get(taskStatus - 1).setSelected(true);
                mCurrentPage = 1;
                getData();
            }
        });
        //我已经处理
        layoutProcessed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskStatus == 5) {
                    return;
                }
                mTxtTitle.setText("已处理的");
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.white));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imageViews.get(taskStatus - 1).setSelected(false);
                taskStatus = 5;
                linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.color_f6));
                textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imageViews.get(taskStatus - 1).setSelected(true);
                mCurrentPage = 1;
                getData();
            }
        });
        // Highlights the starting filter, status 1 at index 0, before the popup is first shown.
        linearLayouts.get(taskStatus - 1).setBackgroundColor(getResources().getColor(R.color.color_f6));
        textViews.get(taskStatus - 1).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        imageViews.get(taskStatus - 1).setSelected(true);
        // The popup spans the full width, sizes to its rows and is focusable. Together with
        // outside-touchable, a touch outside the popup closes it.
        popupWindow = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.couple_popmenu_animation);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no ADD_AGENT event reaches the activity while it
        // is being torn down.
        EventBusManager.getInstance().unregister(this);//注销事件
        super.onDestroy();
    }

    /**
     * Receives only events posted with tag ADD_AGENT. The event's content is unused; the list
     * reloads from page 1 under the current filter.
     */
    @Subscriber(tag = "ADD_AGENT")
    private void updateWithTag(CoupleAddAgentSuccessEvent event) {
        mCurrentPage = 1;
        getData();
    }

    @Override
    public void setupActivityComponent(AppComponent component) {
    }
}
