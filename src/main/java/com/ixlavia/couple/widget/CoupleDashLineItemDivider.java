/*
 * Draws a dashed line along the bottom edge of each child a RecyclerView has laid out. It draws in
 * onDrawOver, so the line lies on top of the rows.
 */
package com.ixlavia.couple.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A dashed line under each row of a list.
 */
public class CoupleDashLineItemDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoupleDashLineItemDivider() {
        paint.setStyle(Paint.Style.STROKE);
        // A fixed ARGB colour, fully opaque.
        paint.setColor(0xFFDDDDDD);
        // A width of 1 px, not 1 dp, so the line stays this thin at every screen density.
        paint.setStrokeWidth(1);
        // Each dash is 6 px long, followed by a 4 px gap, starting with no phase offset.
        paint.setPathEffect(new DashPathEffect(new float[]{6, 4}, 0));
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children now attached are drawn, so rows scrolled out of view get no line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // getBottom is the child's laid-out edge, so a row that is animating or translated
            // keeps its line at the laid-out place.
            float y = child.getBottom();
            Path path = new Path();
            path.moveTo(child.getLeft(), y);
            path.lineTo(child.getRight(), y);
            canvas.drawPath(path, paint);
        }
    }
}
