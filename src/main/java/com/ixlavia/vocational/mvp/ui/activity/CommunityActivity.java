/*
 * Shows three pages in a ViewPager under a title bar, with three text tabs above it that pick a
 * page. initData sets the title and back action, gathers the tab views into an array and only then
 * builds the pages, which it looks up by route path through ARouter; that order matters because
 * selectTab reads the array. Tab highlighting follows the pager both ways: a tab click moves the
 * pager, and the page-change listener re-highlights after swipes. The middle page is shown first.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlavia.commonsdk.core.BaseActivity;
import com.ixlavia.vocational.R;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.txtMessage)
    TextView mTxtMessage;
    @BindView(R.id.txtCommunity)
    TextView mTxtCommunity;
    @BindView(R.id.txtClass)
    TextView txtClass;
    @BindView(R.id.layoutTop)
    LinearLayout mLayoutTop;
    /**
     * Pages in display order; positions 0, 1 and 2 must line up with the tab views at the same
     * index in textViews.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Filled in initData as message, community, class, so an index into this array is also a pager
     * position.
     */
    private TextView[] textViews;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_community;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        titleBar.getCenterTextView().setText("交流");
        // Only the left-button action finishes the activity; clicks on any other part of the title
        // bar fall through and do nothing.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧返回按钮
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }


            }
        });


        // Must run before initFragment, whose selectTab(1) walks this array and would throw a
        // NullPointerException if it were still null.
        textViews = new TextView[]{mTxtMessage, mTxtCommunity, txtClass};
        initFragment();
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Each branch moves the pager and highlights the matching tab directly. When the page really
     * changes, the listener calls selectTab again with the same index, which does no harm because
     * it only resets colours and the underline.
     */
    @OnClick({R.id.txtMessage, R.id.txtCommunity, R.id.txtClass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtMessage:
                mViewPager.setCurrentItem(0);
                selectTab(0);

                break;
            case R.id.txtCommunity:
                mViewPager.setCurrentItem(1);
                selectTab(1);
                break;
            case R.id.txtClass:
                mViewPager.setCurrentItem(2);
                selectTab(2);

                break;
        }
    }

    private void initFragment() {

        // Each page is looked up by its route path and cast to Fragment. The three paths fix which
        // page sits at positions 0, 1 and 2.
        Fragment fragment1 = (Fragment) ARouter.getInstance().build("/im/Im_Conversation").navigation();
        Fragment fragment2 = (Fragment) ARouter.getInstance().build("/sns/SnsCommunityFragment").navigation();
        Fragment fragment3 = (Fragment) ARouter.getInstance().build("/im/Im_MyClass").navigation();

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        // The adapter reads mFragments, so the list must already hold all three pages at this
        // point.
        AdapterViewPager mAdapter = new AdapterViewPager(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // Registered before setCurrentItem(1) so that swipes and later page changes keep the tab
        // highlight in step.
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // With three pages, a limit of 3 keeps every page alive once it is created, so swiping
        // back does not rebuild a page.
        mViewPager.setOffscreenPageLimit(3);
        // Starts on the community page. The explicit selectTab(1) sets the highlight whether or
        // not the pager reports a page change here.
        mViewPager.setCurrentItem(1);
        selectTab(1);
    }

    /**
     * Gives the tab at mIndex the selected colour and an underline drawable at its bottom, and
     * resets every other tab to grey with no drawable. Example: mIndex 2 leaves tabs 0 and 1 grey
     * and underlines the class tab. An index outside 0..2 turns all three grey.
     */
    private void selectTab(int mIndex) {
        for (int i = 0; i < textViews.length; i++) {
            if (i == mIndex) {
                //更改字体颜色
                textViews[i].setTextColor(Color.parseColor("#027ffe"));
                Drawable drawable = getResources().getDrawable(R.drawable.bg_tab_sel);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // drawable is first sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textViews[i].setCompoundDrawables(null, null, null, drawable);

            } else {
                textViews[i].setTextColor(Color.parseColor("#999999"));
                textViews[i].setCompoundDrawables(null, null, null, null);
            }
        }
    }


    /**
     * Only onPageSelected does any work. It passes the new page position to selectTab, which is
     * how swipes update the tabs.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    }
}
