/*
 * Gives each list item a gap above it and to its right, sized by a dimension resource read once at
 * construction.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixlavia.live.R;

public class LiveMarginDecoration extends RecyclerView.ItemDecoration {

    private int margin;

    public LiveMarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.live_item_number_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Left and bottom are 0; with a margin of 8 px, each item gets 8 px above and 8 px on its
        // right.
        outRect.set(0, margin, margin, 0);

    }
}
