/*
 * Shows the participant list for one live session. newInstance packs a live id and a participant
 * count into the intent; initData reads them back, fills the caption, builds a four-column grid
 * and asks the presenter for the list. The presenter answers through addData or getError, which
 * switch the LoadingLayout between its empty, content and error states. The retry action on the
 * error view shows loading again and repeats the same request with the stored id.
 */
package com.ixlavia.live.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlavia.commonres.CustomLoadMoreView;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.live.R;
import com.ixlavia.live.R2;
import com.ixlavia.live.di.component.DaggerLiveNumberComponent;
import com.ixlavia.live.di.module.LiveNumberModule;
import com.ixlavia.live.mvp.contract.LiveNumberContract;
import com.ixlavia.live.mvp.model.bean.LiveStudyNumberBean;
import com.ixlavia.live.mvp.presenter.LiveNumberPresenter;
import com.ixlavia.live.mvp.ui.adapter.LiveNumberAdapter;
import com.ixlavia.live.widget.LiveMarginDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class LiveNumberActivity extends BaseActivity<LiveNumberPresenter> implements LiveNumberContract.View {

    /**
     * Extra keys shared by newInstance and initData; if the two sides ever use different keys,
     * initData silently falls back to the empty default.
     */
    public static final String EXTRA_LIVE_NUMBER = "liveNumber";
    public static final String EXTRA_LIVE_ID = "liveID";
    @BindView(R2.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R2.id.txtName)
    TextView mTvName;
    @BindView(R2.id.recylerView)
    RecyclerView mRecylerView;
    @BindView(R2.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    private LiveNumberAdapter mAdapter;
    /**
     * Live id read from the intent in initData and reused by every request, including retries; it
     * stays null if the intent carried no extras.
     */
    private String mLiveId;

    /**
     * Opens the screen from any context; both values travel as strings in a single bundle.
     */
    public static void newInstance(Context context, String liveID, String liveNumber) {
        Intent intent = new Intent(context, LiveNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LIVE_ID, liveID);
        bundle.putString(EXTRA_LIVE_NUMBER, liveNumber);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLiveNumberComponent
                .builder()
                .appComponent(appComponent)
                .liveNumberModule(new LiveNumberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.live_activity_live_number;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without extras mLiveId stays null and the caption keeps its layout text, but the list is
        // still requested further down.
        if (getIntent().getExtras() != null) {
            mLiveId = getIntent().getExtras().getString(EXTRA_LIVE_ID, "");
            String liveNumber = getIntent().getExtras().getString(EXTRA_LIVE_NUMBER, "");
            // The count is inserted verbatim between fixed caption text, so an empty extra yields
            // a caption with no number in it.
            mTvName.setText("共 " + liveNumber + " 人参与辅导");
        }
        mTitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish();
                }
            }
        });

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        // Four participants per row.
        mRecylerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecylerView.setHasFixedSize(true);
        mRecylerView.addItemDecoration(new LiveMarginDecoration(this));
        mAdapter = new LiveNumberAdapter(this, imageLoader);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecylerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the loading state first replaces the error view, so it is not left
                // on screen while the repeated request runs.
                mLoadingLayout.showLoading();
                getData();
            }
        });
        // The first request runs only here, after the adapter exists, because getData returns
        // early while mAdapter is still null.
        getData();
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void addData(List<LiveStudyNumberBean> data) {
        // A null list and an empty list both count as no participants and show the empty view
        // instead of an empty grid.
        if (data == null || data.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            // setNewData replaces the whole list, so each response, such as one after a retry,
            // overwrites the earlier one instead of appending.
            mAdapter.setNewData(data);
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void getError() {
        // The error view is where the retry listener registered in initData becomes reachable.
        mLoadingLayout.showError();
    }

    /**
     * Needs both the injected presenter and the adapter from initData; a call made before either
     * exists is skipped without any feedback.
     */
    private void getData() {
        if (mPresenter == null)
            return;
        if (mAdapter == null)
            return;
        mPresenter.getNumberList(mLiveId);
    }
}
