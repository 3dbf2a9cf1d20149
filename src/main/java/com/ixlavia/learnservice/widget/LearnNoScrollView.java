/*
 * RecyclerView that measures with an unbounded height so every item is laid out and shown at full
 * height.
 */
package com.ixlavia.learnservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在列表条目里的 RecyclerView：按全部条目的高度测量，自己不滚动
 */
public class LearnNoScrollView extends RecyclerView {

    public LearnNoScrollView(Context context) {
        super(context);
    }

    public LearnNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is used because a MeasureSpec keeps its top two bits for the mode, so
     * the size must fit in the remaining 30 bits.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //以最大高度和AT_MOST测量，使列表按全部条目的高度显示
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
