/*
 * Lists image and video items for an id, with one tab per category that follows the scroll
 * position. When scrolling stops, it plays the first fully visible video. The id, type and
 * category id come from the launch intent. getData asks the presenter for store or product items,
 * and getAtlasesDone fills the adapter, builds the sorted, deduplicated tab list and selects the
 * starting category. Scrolling selects the tab of the last visible item, while a tab selection
 * moves the list only when isScrolled is false, so the two listeners do not drive each other.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.commonres.DividerLine;
import com.ixlavia.commonres.GsyVideoPlayerStandard;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.di.component.DaggerElectiveVideoComponent;
import com.ixlavia.vocational.mvp.contract.ElectiveVideoContract;
import com.ixlavia.vocational.mvp.model.bean.AtlasesBean;
import com.ixlavia.vocational.mvp.model.bean.AtlasesTabBean;
import com.ixlavia.vocational.mvp.presenter.ElectiveVideoPresenter;
import com.ixlavia.vocational.mvp.ui.adapter.AtlasesAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ElectiveVideoActivity extends BaseActivity<ElectiveVideoPresenter> implements ElectiveVideoContract.View {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Category tabs in tab order: entry a labels tab a. Null until the first successful load.
     */
    private List<AtlasesTabBean> sortTitles;
    private String mId, mType, mCategoryId;

    /**
     * Starts at 0, so autoPlayVideo checks no children until onScrolled has set it.
     */
    private int visibleCount;
    private AtlasesAdapter mAdapter;

    /**
     * The keys "ID", "Type" and "CategoryId" must match those read in initData. Type "1" loads
     * store items, "2" loads product items, and any other type loads nothing.
     */
    public static void startActivity(Context context, String id, String type, String categoryId) {
        Intent intent = new Intent(context, ElectiveVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putString("Type", type);
        bundle.putString("CategoryId", categoryId);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_elective_video;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerElectiveVideoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without extras all three values stay null, and getData then sends no request.
        if (getIntent().getExtras() != null) {
            mId = getIntent().getExtras().getString("ID");
            mType = getIntent().getExtras().getString("Type");
            mCategoryId = getIntent().getExtras().getString("CategoryId");
        }
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 2 closes the screen
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });

        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        loading.setErrorText(getResources().getString(R.string.api_error));
        loading.setRetryText(getResources().getString(R.string.error_text));
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading.showLoading();
                getData();
            }
        });

        //分割线样式
        DividerLine dividerLine = new DividerLine(DividerLine.VERTICAL);
        dividerLine.setSize(SizeUtils.dp2px(10));
        dividerLine.setColor(Color.parseColor("#F4F4F4"));
        recyclerView.addItemDecoration(dividerLine);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AtlasesAdapter(this, imageLoader);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle clears isScrolled so that tab taps can move the list again, then looks for
                // a video to play. Any other state marks a scroll in progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                    autoPlayVideo(recyclerView);

                } else {
                    isScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // visibleCount is last minus first plus one; for example, items 3 to 6 on screen give 4,
                // and autoPlayVideo checks that many children.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //设置需要显示的item数量
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("AtlVideo")) {
                        // Pauses only a player of this list, matched by its play tag, once its
                        // position has left the visible range. For example, position 2 with items
                        // 4 to 8 visible is paused.
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            //如果滑动的范围超出了当前item的所在范围，就暂停播放
                            GSYVideoManager.onPause();
                        }
                    }

                }
                // Selects the tab whose id equals the category of the last visible item. While
                // isScrolled is true, onTabSelected ignores this selection, so it does not move
                // the list back.
                for (int a = 0; a < sortTitles.size(); a++) {
                    if (sortTitles.get(a).getId().equals(mAdapter.getItem(lastVisibleItem).getCategory_id())) {
                        tabLayout.getTabAt(a).select();
                        break;
                    }
                }

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a selection made while the list is at rest, such as a tap on a tab, scrolls
                // the list. It scrolls to the position the adapter reports for that category id.
                if (isScrolled == false) {
                    int position = tab.getPosition();
                    moveToTab(sortTitles.get(position).getId());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        disPlayGeneralMsg(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // A back press first leaves full-screen playback if a video is full screen. Only otherwise
        // does the activity close.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shared by the scroll and tab listeners. It is true from the start of a drag or fling until
     * the list is idle again.
     */
    private boolean isScrolled = false;

    @Override
    public void getAtlasesDone(List<AtlasesBean> atlasesBeans) {
        // Null or empty data shows the empty view and leaves the tabs and adapter unchanged.
        if (atlasesBeans == null || atlasesBeans.size() == 0) {
            loading.showEmpty();
            return;
        }
        List<AtlasesTabBean> atl = new ArrayList<>();
        for (int a = 0; a < atlasesBeans.size(); a++) {
            // Type "1" becomes item type 2 and "2" becomes item type 1 for the adapter's layouts.
            // Other types keep whatever item type they had.
            if ("1".equals(atlasesBeans.get(a).getType())) {
                atlasesBeans.get(a).setItemType(2);
            } else if ("2".equals(atlasesBeans.get(a).getType())) {
                atlasesBeans.get(a).setItemType(1);
            }
            // One tab entry is collected per item, so duplicates are expected here and are removed
            // below.
            AtlasesTabBean bean = new AtlasesTabBean(atlasesBeans.get(a).getCategory_id(), atlasesBeans.get(a).getCategory());
            atl.add(bean);
        }
        // Items and tab entries are each sorted by their own compareTo before use, so both the
        // list order and the tab order follow the beans' ordering.
        Collections.sort(atlasesBeans);
        mAdapter.setNewData(atlasesBeans);
        Collections.sort(atl);
        sortTitles = removeDuplicationByTreeSet(atl);
        for (int a = 0; a < sortTitles.size(); a++) {
            tabLayout.addTab(tabLayout.newTab().setText(sortTitles.get(a).getName()));
        }
        for (int a = 0; a < sortTitles.size(); a++) {
            // Selecting a tab other than the current one fires onTabSelected. With isScrolled
            // false, that scrolls the list to the starting category.
            if (mCategoryId.equals(sortTitles.get(a).getId())) {
                tabLayout.getTabAt(a).select();
                break;
            }
        }
        loading.showContent();
    }

    @Override
    public void showError() {
        loading.showError();
    }

    /**
     * Requests items by mId through the presenter, choosing the store call for type "1" and the
     * product call for "2". Nothing is sent if no presenter was injected.
     */
    private void getData() {
        if ("1".equals(mType)) {
            if (mPresenter != null) {
                mPresenter.getStoreAtlases(mId);
            }
        } else if ("2".equals(mType)) {
            //查询专业图集
            if (mPresenter != null) {
                mPresenter.getProductAtlases(mId);
            }
        }
    }


    /**
     * A TreeSet keeps one element for each group of beans whose compareTo returns 0, in sorted
     * order. The given list is cleared, refilled in place and returned.
     */
    private List<AtlasesTabBean> removeDuplicationByTreeSet(List<AtlasesTabBean> data) {
        Set<AtlasesTabBean> treeSet = new TreeSet<>(data);
        data.clear();
        data.addAll(treeSet);
        return data;
    }


    private void moveToTab(String id) {
        //数据定位
        int targetPosition = mAdapter.getItemPosition(id);
        // scrollToPosition jumps without animation and does not change the scroll state, so
        // isScrolled keeps its value.
        linearLayoutManager.scrollToPosition(targetPosition);

    }

    /**
     * 用来实现自动播放gsyVideoPlayer
     */
    private void autoPlayVideo(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // Walks the first visibleCount attached children in layout order. It plays the first
        // player that is fully on screen: its visible rect starts at 0 and ends at its full
        // height, for example top 0 and bottom 400 for a player 400 px tall.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.videoPlayer) != null) {
                GsyVideoPlayerStandard gsyVideoPlayerStandard = layoutManager.getChildAt(i).findViewById(R.id.videoPlayer);
                Rect rect = new Rect();
                gsyVideoPlayerStandard.getLocalVisibleRect(rect);
                int videoHeight = gsyVideoPlayerStandard.getHeight();
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    View startButton = gsyVideoPlayerStandard.getStartButton();
                    // Clicking the start button starts playback as a user tap would. Returning
                    // here skips the release below.
                    startButton.performClick();
                    return;
                }
            }
        }
        // No player is fully visible, so any playing video is stopped and released.
        GSYVideoManager.releaseAllVideos();
    }
}
