package com.ixlavia.couple.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The hint a list shows when it is empty.
 */
public class CoupleGlobalEmptyView extends LinearLayout {

    private final TextView tipsView;

    public CoupleGlobalEmptyView(Context context) {
        this(context, null);
    }

    public CoupleGlobalEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        tipsView = new TextView(context);
        addView(tipsView);
        setVisibility(GONE);
    }

    public void setTips(int resId) {
        tipsView.setText(resId);
    }

    /**
     * Shows the hint when the adapter has no items, else hides it.
     */
    public void toggle(RecyclerView.Adapter adapter) {
        setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }
}
