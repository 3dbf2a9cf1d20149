/*
 * Draws a divider after each visible RecyclerView item. getItemOffsets reserves size pixels below
 * each item (VERTICAL) or to its right (HORIZONTAL), and onDraw paints that gap with the shared
 * paint. Any orientation value other than VERTICAL is treated as horizontal.
 */
package com.ixlavia.commonres;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：orientation 为 1（垂直列表）时画在每个条目下方，为 0（水平列表）时画在右侧
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private int size = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerLine(int orientation) {
        this.orientation = orientation;
        paint.setColor(0xffdddddd);
    }

    /**
     * 线宽，像素
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // The gap reserved here is exactly the strip that onDraw fills, so size controls both
            // the spacing and the line thickness.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The line starts below the item's bottom margin and spans the parent's width
                // inside its padding; for example, child bottom 200, margin 8 and size 1 fill y
                // from 208 to 209.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
