/*
 * Paints a grey track and a blue fill in onDraw, under the children, and redraws whenever the
 * maximum or current value changes.
 */
package com.ixlavia.study.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The task's progress bar: a layout whose background is filled from the left by
 * currentProgress / maxProgress.
 */
public class StudyProgressLayout extends LinearLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaxProgress = 100;
    private int mCurrentProgress;

    public StudyProgressLayout(Context context) {
        this(context, null);
    }

    public StudyProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw unless this flag is cleared, and then the bar would never be
        // painted.
        setWillNotDraw(false);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        mCurrentProgress = currentProgress;
        invalidate();
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(0xFFE5E5E5);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        // A maximum of zero or less draws only the track, which also avoids dividing by zero.
        if (mMaxProgress > 0) {
            mPaint.setColor(0xFF3A8EE6);
            // Progress is capped at the maximum: width 200 with max 100 gives 60 px at 30 and the
            // full 200 px at 150.
            canvas.drawRect(0, 0, getWidth() * Math.min(mCurrentProgress, mMaxProgress) / (float) mMaxProgress, getHeight(), mPaint);
        }
        super.onDraw(canvas);
    }
}
