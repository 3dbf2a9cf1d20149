/*
 * Measures the list at the full height of all its rows, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//以最大高度和AT_MOST测量，使列表按全部条目的高度显示
        // The size is shifted right by 2 because MeasureSpec keeps the mode in the top two bits of
        // the int, so a size must fit in the remaining 30 bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
