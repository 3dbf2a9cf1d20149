package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-down of the chat record list that loads older messages.
 */
public class CoupleCustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public CoupleCustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CoupleCustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onRefreshCompleted() {
        setRefreshing(false);
    }
}
