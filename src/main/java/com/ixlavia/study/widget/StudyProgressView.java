/*
 * Draws a grey track across the whole view and a blue fill from the left whose width is the stored
 * percentage of the view width.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to a percentage (0..100; out-of-range values are clamped).
 */
public class StudyProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPercent;

    public StudyProgressView(Context context) {
        this(context, null);
    }

    public StudyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        // Clamping here keeps onDraw simple: 150 is stored as 100 and -5 as 0.
        mPercent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getPercent() {
        return mPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(0xFFE5E5E5);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.parseColor("#FF3A8EE6"));
        // Example: a 300 px wide view at 40 percent fills 120 px.
        canvas.drawRect(0, 0, getWidth() * mPercent / 100f, getHeight(), mPaint);
    }
}
