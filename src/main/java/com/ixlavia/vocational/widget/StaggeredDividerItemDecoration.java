/*
 * Gives each item of a two-span staggered grid full spacing at the outer edge and below it, and
 * half spacing on the inner side, so the two halves meet as one gap between the columns.
 */
package com.ixlavia.vocational.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of a staggered two-column grid: spacing dp between the columns, at the sides and under each
 * item.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public StaggeredDividerItemDecoration(Context context, int spacingDp) {
        // The dp value is converted to px and truncated: 5 dp at density 2.75 gives 13 px.
        this.spacing = (int) (spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This cast throws a ClassCastException under any other layout manager.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanIndex() == 0) {
            outRect.left = spacing;
            // Integer halving: with 13 px each inner side gets 6, so the middle gap is 12 px, one
            // under the edge gaps.
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        outRect.bottom = spacing;
    }
}
