/*
 * Reports when horizontal scrolling reaches the left end or the right end of the single child,
 * through the listener set by setOnScrollStopLister. The check runs on every scroll change that
 * lands at an edge, not once per gesture.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 滚动停在最左或最右端时回调的 HorizontalScrollView
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
    private OnScrollStopLister mOnScrollStopLister;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStopLister(OnScrollStopLister onScrollStopLister) {
        mOnScrollStopLister = onScrollStopLister;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener there is no one to notify, and without a child there is no width to
        // compare against.
        if (mOnScrollStopLister == null || getChildCount() == 0) {
            return;
        }
        if (l <= 0) {
            mOnScrollStopLister.onScrollToLeftEdge();
        } else if (l + getWidth() >= getChildAt(0).getWidth()) {
            mOnScrollStopLister.onScrollToRightEdge();
        }
    }

    public interface OnScrollStopLister {
        void onScrollToLeftEdge();

        void onScrollToRightEdge();
    }
}
