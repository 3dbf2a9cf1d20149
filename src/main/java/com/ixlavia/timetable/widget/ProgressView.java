/*
 * Draws a pie chart of one percentage: a foreground wedge for the percent and a background wedge
 * for the rest, framed by a light grey ring. Colours, percent and start angle come from XML
 * attributes in the constructor and can be changed later by setters. computeArcArgs turns percent
 * and start angle into the wedge angles that onDraw uses, and onSizeChanged supplies the padded
 * bounds, so sizing has to happen before drawing.
 */
package com.ixlavia.timetable.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixlavia.timetable.R;

public class ProgressView extends View {

    private Paint bgPaint;
    private Paint fgPaint;
    private Paint paint;

    private RectF oval;

    private int bgColor;
    private int fgColor;

    /**
     * Sweep angles in degrees; together they always make 360.
     */
    private float lengthAngleFg;
    private float lengthAngleBg;

    private float startAngle;

    private float startAngleFg;
    private float startAngleBg;

    /**
     * Content width inside the left and right padding; it also sets the ring radius.
     */
    private float wwd;

    /**
     * Treated as 0–100 but not clamped, so 150 gives a 540-degree foreground sweep and a negative
     * background sweep.
     */
    private float percent;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.time_ProgressView, 0, 0);
        try {
            bgColor = a.getColor(R.styleable.time_ProgressView_time_bgColor, 0xffe5e5e5);
            fgColor = a.getColor(R.styleable.time_ProgressView_time_fgColor, 0xffff765c);
            percent = a.getFloat(R.styleable.time_ProgressView_time_percent, 0f);

            startAngle = a.getFloat(R.styleable.time_ProgressView_time_startAngle, 0);

            computeArcArgs(startAngle, percent);

        } finally {
            a.recycle();
        }

        init();
    }

    /**
     * Converts percent to degrees at 3.6 per point. Percent 25 with startAngle 0 gives a 90-degree
     * foreground from 0 and a 270-degree background starting at 90, so the two wedges meet without
     * overlap.
     */
    private void computeArcArgs(float startAngle, float percent) {
        lengthAngleFg = percent * 36f / 10f;
        lengthAngleBg = 360f - lengthAngleFg;

        startAngleFg = startAngle;
        startAngleBg = startAngle + lengthAngleFg;
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        fgPaint = new Paint();
        fgPaint.setColor(fgColor);

        bgPaint.setAntiAlias(true);
        fgPaint.setAntiAlias(true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // oval spans the view minus padding; width and height can differ, which gives an
        // elliptical pie.
        float xpad = (float) (getPaddingLeft() + getPaddingRight());
        float ypad = (float) (getPaddingBottom() + getPaddingTop());

        wwd = (float) w - xpad;

        float left = (float) getPaddingLeft();
        float top = (float) getPaddingTop();
        float right = getPaddingLeft() + wwd;
        float bottom = getPaddingTop() + (h - ypad);

        oval = new RectF(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //0度为X轴的正方向
        canvas.drawArc(oval, startAngleBg, lengthAngleBg, true, bgPaint);
        // Drawn after the background wedge so it sits on top; useCenter true closes each arc to
        // the centre as a wedge.
        canvas.drawArc(oval, startAngleFg, lengthAngleFg, true, fgPaint);

        paint.setARGB(255, 0xe3, 0xe3, 0xe3);
        paint.setStrokeWidth(5);
        // The radius uses only the padded width, minus 2 pixels, with a 5-pixel stroke centred on
        // that circle.
        canvas.drawCircle(oval.centerX(), oval.centerY(), wwd / 2f - 2, paint);
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        refreshTheLayout();
    }

    public int getFgColor() {
        return fgColor;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
        fgPaint.setColor(fgColor);
        refreshTheLayout();
    }

    private void refreshTheLayout() {
        invalidate();
        requestLayout();
    }

    public float getStartAngle() {
        return startAngle;
    }

    /**
     * Changing the start angle or percent must recompute the wedge angles before the redraw, or
     * onDraw keeps the old sweeps.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        computeArcArgs(startAngle, percent);
        invalidate();
        requestLayout();
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        computeArcArgs(startAngle, percent);
        invalidate();
        requestLayout();
    }
}
