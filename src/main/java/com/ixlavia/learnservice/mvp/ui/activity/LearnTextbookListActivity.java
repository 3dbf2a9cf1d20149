/*
 * Shows a student's textbooks as a vertical list of terms next to a pager whose first page is the
 * order list and whose later pages each show one term. initData stores the student id from the
 * intent in a shared constant, builds the list, and asks the presenter for terms. onLoadSuccess or
 * getError then fills the list, header and pager, or shows the loading layout's empty or error
 * state. Tapping a row, tapping the order header or receiving the order event moves the pager and
 * keeps the row highlight and header styling in step, and a refresh event reloads everything.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.commonservice.app.service.UserImService;
import com.ixlavia.learnservice.R;
import com.ixlavia.learnservice.R2;
import com.ixlavia.learnservice.app.LearnServiceConstants;
import com.ixlavia.learnservice.di.component.DaggerLearnTextbookListComponent;
import com.ixlavia.learnservice.di.module.LearnTextbookListModule;
import com.ixlavia.learnservice.mvp.contract.LearnTextbookListContract;
import com.ixlavia.learnservice.mvp.model.bean.LearnTextbookTermBean;
import com.ixlavia.learnservice.mvp.presenter.LearnTextbookListPresenter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnTextBookListAdapter;
import com.ixlavia.learnservice.mvp.ui.adapter.LearnTextbookListPagerAdapter;
import com.ixlavia.learnservice.mvp.ui.event.LearnRefreshTextBookEvent;
import com.ixlavia.learnservice.mvp.ui.event.LearnTextBookOrderEvent;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnTextbookFragment;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnTextbookMyOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Registered under this path so router navigation can open it; "USER_ID" is read from the extras
 * of that launch.
 */
@Route(path = "/learn/LearnTextbookListActivity")
public class LearnTextbookListActivity extends BaseActivity<LearnTextbookListPresenter> implements LearnTextbookListContract.View {


    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.customer_service)
    LinearLayout customerService;
    @BindView(R2.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.viewpager)
    CustomViewPager mViewpager;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;

    private LearnTextBookListAdapter mAdapter;
    /**
     * Created once by getHeadView and reused on every reload; changeHeadView does nothing while
     * this is still null.
     */
    private View mHeader;
    private LinearLayout mMyOrderLayout;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLearnTextbookListComponent
                .builder()
                .appComponent(appComponent)
                .learnTextbookListModule(new LearnTextbookListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public boolean useFragment() {
        return true;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.learn_activity_learn_textbook_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras, the student id keeps whatever value the shared constant already holds,
        // possibly one set by an earlier screen.
        if (getIntent().getExtras() != null) {

            LearnServiceConstants.LEARN_STUDENT_ID = getIntent().getExtras().getString("USER_ID");

        }

        initStatusBarFill();

        title.setText(getResources().getString(R.string.learn_title_textbook));
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new LearnTextBookListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row position maps to pager page position + 1 because page 0 is the order page;
                // with three terms, tapping row 1 shows page 2, which is the second term. The
                // header is restyled as unselected.
                mAdapter.setPosition(position);
                mAdapter.notifyDataSetChanged();
                changeHeadView(false);
                mViewpager.setCurrentItem(position + 1);
            }
        });
        // Retry shows the spinner again and repeats the same query through getData.
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                getData();
            }
        });
        getData();
    }


    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onLoadSuccess(List<LearnTextbookTermBean> data, int newFlag) {

        // Null and empty results both end in the empty state and leave the previous list and pager
        // as they were.
        if (data != null && data.size() != 0) {
            // Resets the row highlight to the same -2 used whenever the order page is shown,
            // matching initViewPager's move to page 0.
            mAdapter.setPosition(-2);
            // Removing the existing header first keeps a reload from adding the cached header view
            // a second time.
            if (mAdapter.getHeaderLayoutCount() != 0) {
                mAdapter.removeAllHeaderView();
            }

            mAdapter.addHeaderView(getHeadView(newFlag));
            mAdapter.setNewData(data);
            initViewPager(data);
            mLoadingLayout.showContent();
        } else {
            mLoadingLayout.showEmpty();
        }

    }

    @Override
    public void getError(String message) {
        mLoadingLayout.showError();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * These guards let callers run before injection or before initData has created the adapter; in
     * those cases the query is skipped without notice.
     */
    private void getData() {
        if (mPresenter == null)
            return;
        if (mAdapter == null)
            return;

        mPresenter.queryTextbookList(LearnServiceConstants.LEARN_STUDENT_ID);

    }


    @OnClick({R2.id.back, R2.id.customer_service})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.customer_service) {
            ARouter.getInstance().navigation(UserImService.class).goToHeadMaster();
        }
    }

    private void initStatusBarFill() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) titleBar
                .getLayoutParams();
        lps.topMargin = statusBarHeight;
        titleBar.setLayoutParams(lps);
    }

    /**
     * Page 0 is always the order fragment and page i + 1 holds term i, which is the offset the row
     * click relies on. Setting the offscreen limit to the page count keeps every fragment alive,
     * so with five terms all six pages stay in memory.
     */
    private void initViewPager(List<LearnTextbookTermBean> data) {
        LearnTextbookListPagerAdapter adapter = new LearnTextbookListPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(LearnTextbookMyOrderFragment.newInstance());
        for (int i = 0; i < data.size(); i++) {
            adapter.addFragment(LearnTextbookFragment.newInstance(data.get(i)));
        }
        mViewpager.setOffscreenPageLimit(adapter.getCount());
        mViewpager.setAdapter(adapter);
        changeHeadView(true);
        mViewpager.setCurrentItem(0);
    }

    /**
     * The dot is set from newFlag only when the header is first inflated, so a later reload with a
     * different flag leaves its visibility unchanged. A flag of 1 shows the dot and any other
     * value hides it.
     */
    private View getHeadView(int newFlag) {
        if (mHeader == null) {
            mHeader = LayoutInflater.from(this).inflate(R.layout.learn_item_textbook_my_order, null);
            mMyOrderLayout = mHeader.findViewById(R.id.layout_my_order);
            if (newFlag == 1) {
                mHeader.findViewById(R.id.img_dot).setVisibility(View.VISIBLE);
            } else {
                mHeader.findViewById(R.id.img_dot).setVisibility(View.GONE);
            }
            mMyOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as the order event handler below: select the header, show page 0
                    // and clear the row highlight.
                    changeHeadView(true);
                    mViewpager.setCurrentItem(0);
                    mAdapter.setPosition(-2);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        return mHeader;
    }


    /**
     * true styles the header as selected and hides the dot; false restores the unselected look but
     * leaves the dot as it is.
     */
    private void changeHeadView(boolean clicked) {
        if (mHeader != null) {
            if (clicked) {
                mMyOrderLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mHeader.findViewById(R.id.img_dot).setVisibility(View.GONE);
                mHeader.findViewById(R.id.img_my_order).setBackgroundResource(R.mipmap.learn_my_order_blue);
                ((TextView) mHeader.findViewById(R.id.txt_my_order)).setTextColor(Color.parseColor("#198cff"));
            } else {
                mMyOrderLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                mHeader.findViewById(R.id.img_my_order).setBackgroundResource(R.mipmap.learn_my_order_gray);
                ((TextView) mHeader.findViewById(R.id.txt_my_order)).setTextColor(Color.parseColor("#333333"));
            }


        }
    }

    /**
     * The two handlers are told apart by tag and event type; this one shows the order page as if
     * the header had been tapped.
     */
    @Subscriber(tag = "learnService/to_my_textbook_order_list")
    private void updateWithTag(LearnTextBookOrderEvent event) {
        changeHeadView(true);
        mViewpager.setCurrentItem(0);
        mAdapter.setPosition(-2);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads through getData, whose result in onLoadSuccess rebuilds the header, the list and the
     * pager.
     */
    @Subscriber(tag = "learnService/update_textbook_list")
    private void updateWithTag(LearnRefreshTextBookEvent event) {
        getData();
    }

}
