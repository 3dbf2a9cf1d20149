/*
 * Adds space pixels below every RecyclerView item, including the last one. Nothing is drawn in the
 * gap, so the parent background shows through.
 */
package com.ixlavia.commonres;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目之间的间隔：每个条目下方留 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
