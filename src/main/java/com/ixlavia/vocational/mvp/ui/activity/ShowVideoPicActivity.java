/*
 * Full-screen pager of pictures and videos. startActivity packs a JSON string and a start index
 * into the intent. initData parses that JSON, turns each type 1 item into a picture page and each
 * type 2 item into a video page, opens the pager at the index and keeps an "n/total" counter in
 * the title. The right title button closes the screen, and initStatusBarFill pushes the pager
 * below the status bar.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.mvp.model.bean.ShowVideoPicBean;
import com.ixlavia.vocational.mvp.model.bean.ShowVideoPicDataBean;
import com.ixlavia.vocational.mvp.ui.fragment.ShowPicFragment;
import com.ixlavia.vocational.mvp.ui.fragment.ShowVideoFragment;
import com.google.gson.Gson;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShowVideoPicActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Raw JSON from the intent; it stays null when the intent has no extras, and then the pager is
     * left without an adapter.
     */
    private String showStr;
    private int position;

    /**
     * The caller's position is an index into the pages that will be built, not into the raw data
     * list; the two differ when items of other types are skipped.
     */
    public static void startActivity(Context context, String showStr, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ShowStr", showStr);
        bundle.putInt("Position", position);
        Intent intent = new Intent(context, ShowVideoPicActivity.class);
        intent.putExtras(bundle);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_video_pic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            showStr = getIntent().getExtras().getString("ShowStr");
            position = getIntent().getExtras().getInt("Position");
        }
        initStatusBarFill();
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    finish();
                }
            }
        });

        if (!TextUtils.isEmpty(showStr)) {
            List<Fragment> fragments = new ArrayList<>();

            Gson gson = new Gson();
            ShowVideoPicDataBean bean = gson.fromJson(showStr, ShowVideoPicDataBean.class);
            // A null or empty data list leaves fragments empty, but the adapter is still set, so
            // the pager simply shows no pages.
            if (bean.getData() != null && bean.getData().size() != 0) {
                for (ShowVideoPicBean dataBean : bean.getData()) {
                    // Items of any other type are skipped. For example, types [1, 3, 2] give two
                    // pages, and position 1 then shows the video.
                    if (dataBean.getType() == 1) {
                        fragments.add(ShowPicFragment.Instance(dataBean.getUrl()));
                    } else if (dataBean.getType() == 2) {
                        fragments.add(ShowVideoFragment.Instance(dataBean.getUrl()));
                    }
                }
            }
            // setCurrentItem has to come after setAdapter, because the pager needs its pages
            // before it can move to the start index.
            AdapterViewPager adapter = new AdapterViewPager(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            // One page is kept alive on each side of the current one, so neighbouring picture or
            // video fragments are not rebuilt on every swipe.
            viewPager.setOffscreenPageLimit(1);
            // The counter is 1-based: position 2 with 5 pages reads "3/5".
            titleBar.getLeftTextView().setText((position + 1) + "/" + fragments.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // This position is the listener's parameter and shadows the field, so the
                    // counter follows the page selected by the swipe.
                    titleBar.getLeftTextView().setText((position + 1) + "/" + fragments.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


    }

    //处理沉浸式状态栏漂移问题
    private void initStatusBarFill() {
        // The top margin is the status bar height plus 5 dp converted to pixels. The cast assumes
        // the pager's parent is a FrameLayout; any other parent throws ClassCastException.
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.topMargin = statusHeight + ArmsUtils.dip2px(this, 5);
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Nothing is injected; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
