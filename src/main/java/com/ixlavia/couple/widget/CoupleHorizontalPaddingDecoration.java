/*
 * Item decoration that leaves a fixed gap after each RecyclerView item.
 */
package com.ixlavia.couple.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义水平item的右侧间距
 */

public class CoupleHorizontalPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public CoupleHorizontalPaddingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge is set, so the last item also gets the gap and none comes before the
        // first; space is in pixels.
        outRect.right = space;
    }
}
