/*
 * GridView that measures itself tall enough to show every row instead of scrolling.
 */
package com.ixlavia.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Description : 不可滚动的GridView
 */

public class GridViewNoScroll extends GridView {

    public GridViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Passes the largest size a spec can hold (the top two bits store the mode) with AT_MOST,
        // so every row is measured.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
