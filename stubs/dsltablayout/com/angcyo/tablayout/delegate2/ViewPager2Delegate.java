/*
 * Stand-in for DslTabLayout's ViewPager2Delegate (com.angcyo.tablayout.delegate2), which no
 * registry serves: ties a DslTabLayout to a ViewPager2 both ways.
 */
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {
    private final ViewPager2 viewPager;
    private final DslTabLayout tabLayout;

    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        viewPager.registerOnPageChangeCallback(this);
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex) {
        // This stub always switches pages without animation, while the library animates a move to
        // a neighbouring page.
        viewPager.setCurrentItem(toIndex, false);
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout != null) {
            tabLayout.setCurrentItem(position);
        }
    }
}
