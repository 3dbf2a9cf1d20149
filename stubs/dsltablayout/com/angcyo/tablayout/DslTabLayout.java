/*
 * Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves: a row whose child
 * views are the tabs. Tapping a tab selects it and turns the pager to its page; a page turned by
 * swiping selects its tab.
 */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    private ViewPagerDelegate mDelegate;
    private int mCurrentIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        mDelegate = delegate;
        setCurrentItem(delegate.getCurrentIndex());
    }

    public int getCurrentItemIndex() {
        return mCurrentIndex;
    }

    /** Selects the tab at index (and, when a pager is set up, its page). */
    public void setCurrentItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (index != mCurrentIndex) {
            int fromIndex = mCurrentIndex;
            mCurrentIndex = index;
            if (mDelegate != null && mDelegate.getCurrentIndex() != index) {
                mDelegate.onSetCurrentItem(fromIndex, index);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindClicks();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        bindClicks();
    }

    private void bindClicks() {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> setCurrentItem(index));
        }
    }
}
