/*
 * Shows a five-tab pager. initView inflates the layout once and reuses it afterwards. initData
 * builds four LearnFragment pages, each given its index through arguments, plus one
 * ElectivtVideoFragment page, and hands them to an AdapterViewPager along with the titles. It then
 * binds and styles a TabPageIndicator and writes each newly selected page index into
 * AppConstants.SubTabIndex.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixlavia.commonres.CustomViewPager;
import com.ixlavia.commonres.TabPageIndicator;
import com.ixlavia.commonsdk.core.BaseFragment;
import com.ixlavia.vocational.R;
import com.ixlavia.vocational.app.AppConstants;
import com.jess.arms.base.AdapterViewPager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class NewLearnFragment extends BaseFragment {

    private View mView;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mFragments by index, so both must keep the same order and length (five
     * each).
     */
    private String[] titles = {"推荐","大咖","同城","关注","短视频"};

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                // A view can have only one parent, and returning it while still attached would
                // make the framework's addView throw IllegalStateException.
                parent.removeView(mView);
            }
            return mView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.fragment_new_learn, container, false);
        return mView;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LearnFragment guessYouLikeFragment = new LearnFragment();
        Bundle b = new Bundle();
        // The "Position" key carries the tab index, 0 here up to 3 for the fourth page, and the
        // video page gets no arguments.
        b.putInt("Position", 0);
        guessYouLikeFragment.setArguments(b);
        mFragments.add(guessYouLikeFragment);

        LearnFragment electivtFragment = new LearnFragment();
        Bundle b1 = new Bundle();
        b1.putInt("Position", 1);
        electivtFragment.setArguments(b1);
        mFragments.add(electivtFragment);

        LearnFragment studyRecordFragment = new LearnFragment();
        Bundle b2 = new Bundle();
        b2.putInt("Position", 2);
        studyRecordFragment.setArguments(b2);
        mFragments.add(studyRecordFragment);

        LearnFragment myOfferFragment = new LearnFragment();
        Bundle b3 = new Bundle();
        b3.putInt("Position", 3);
        myOfferFragment.setArguments(b3);
        mFragments.add(myOfferFragment);

        ElectivtVideoFragment electivtVideoFragment = new ElectivtVideoFragment();
        mFragments.add(electivtVideoFragment);

        AdapterViewPager pagerAdapter = new AdapterViewPager(getChildFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(mViewPager);
        // The limit counts pages on each side of the current one, and with five pages the farthest
        // is four away, so 5 keeps every page alive while swiping.
        mViewPager.setOffscreenPageLimit(5);
        setTabPagerIndicator();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting the third tab sets SubTabIndex to 2.
                AppConstants.SubTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTabPagerIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        indicator.setDividerColor(Color.TRANSPARENT);
        indicator.setIndicatorColor(Color.parseColor("#DD2526"));
        indicator.setTextColorSelected(Color.parseColor("#DD2526"));
        indicator.setTextColor(Color.parseColor("#333333"));
        // sp2px converts 14sp to pixels for the current display.
        indicator.setTextSize(SizeUtils.sp2px(14));
    }

    @Override
    protected void loadData() {

    }
}
