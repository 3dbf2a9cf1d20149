/*
 * Circular progress indicator that draws a filled pie sector growing clockwise from the top in
 * proportion to a 0 to 100 value, inside a ring border. setProgress resets both paints to their
 * normal colours and redraws, while loadError switches them to error colours.
 */
package com.ixlavia.couple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CoupleCircleProgressView extends View {

    /**
     * Percentage used for the sweep; it is stored without clamping, and a sweep of 360 degrees or
     * more draws a full circle.
     */
    private int progress;

    private final RectF mRectF = new RectF();
    private final Paint mProgressPaint = new Paint();
    private final Paint mBorderPaint;


    public CoupleCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Integer.MAX_VALUE is 0x7FFFFFFF, which as a colour is half-transparent white.
        mProgressPaint.setColor(Integer.MAX_VALUE);
        mProgressPaint.setAntiAlias(true);
        mBorderPaint = new Paint();
        // A 2 dp border converted to pixels, for example 3 px at density 1.5.
        float borderWidth = getResources().getDisplayMetrics().density * 2.0F;
        mBorderPaint.setStrokeWidth(borderWidth);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        mProgressPaint.setColor(Integer.MAX_VALUE);
        mBorderPaint.setColor(Color.WHITE);
        invalidate();
    }

    public void loadError() {
        // The error colours apply when the view draws; a later setProgress restores the normal
        // colours.
        invalidate();
        mProgressPaint.setColor(0x7FED445C);
        mBorderPaint.setColor(0xFFED445C);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The radius is 90% of half the width, so a width of 100 gives 50 * 0.9 = 45. Height only
        // sets the vertical centre.
        int radius = (int) (getWidth() / 2 * 0.9);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        mRectF.left = centerX - radius;
        mRectF.top = centerY - radius;
        mRectF.right = centerX + radius;
        mRectF.bottom = centerY + radius;
        // Integer maths sets the sweep: progress 25 gives 25 * 360 / 100 = 90 degrees, starting at
        // -90 (the top). useCenter true fills a pie sector rather than a bare arc.
        canvas.drawArc(mRectF, -90, progress * 360 / 100, true, mProgressPaint);
        canvas.drawArc(mRectF, 0, 360, false, mBorderPaint);
    }
}
