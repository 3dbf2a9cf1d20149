/*
 * A seek bar that draws a dot at each question point's percentage along the track and can be
 * locked against touch. setPointBeanList and changeBar copy the points into the bar's own list,
 * refreshPointBeanList marks one point as answered by its index, and setProgressByPosition moves
 * the thumb to a point. Each change to the points calls invalidate so that onDraw repaints the
 * dots.
 */
package com.ixlavia.commonres;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixlavia.commonres.bean.GsyVideoPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频进度条：在进度条上按百分比画出题目打点；setSeekAble(false) 时不能拖动
 */
public class GsyVideoPlayerSeekBar extends AppCompatSeekBar {
    private final List<GsyVideoPointBean> mPointBeanList = new ArrayList<>();
    private boolean mSeekAble = true;
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GsyVideoPlayerSeekBar(Context context) {
        super(context);
    }

    public GsyVideoPlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置打点，null 为清除
     */
    public void setPointBeanList(List<GsyVideoPointBean> pointBeanList) {
        mPointBeanList.clear();
        if (pointBeanList != null) {
            mPointBeanList.addAll(pointBeanList);
        }
        invalidate();
    }

    /**
     * 换成新的打点（如重新拉取答题结果后）
     */
    public void changeBar(List<GsyVideoPointBean> pointBeanList) {
        setPointBeanList(pointBeanList);
    }

    /**
     * 第 index 个题目已答：把该点标为已答（绿色）
     */
    public void refreshPointBeanList(int index) {
        if (index >= 0 && index < mPointBeanList.size()) {
            GsyVideoPointBean bean = mPointBeanList.get(index);
            // Only the list is copied, so this bean is the same object the caller passed in, and
            // the caller also sees the answered flag and the colour change.
            bean.setRight(true);
            bean.setColor(0xff4caf50);
            invalidate();
        }
    }

    public void setSeekAble(boolean seekAble) {
        mSeekAble = seekAble;
    }

    /**
     * 把滑块移到第 position 个打点（题目）处；没有该点时不动
     */
    public void setProgressByPosition(int position) {
        if (position >= 0 && position < mPointBeanList.size()) {
            // Percentage is a fraction of the track; for example, 0.25 with max 1000 sets progress
            // 250.
            setProgress(Math.round(mPointBeanList.get(position).getPercentage() * getMax()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the bar is locked, the && short-circuits: the touch is reported as not handled and
        // never reaches the default drag handling.
        return mSeekAble && super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The dot radius is a tenth of the view height but never less than 3 px.
        float radius = Math.max(3f, getHeight() / 10f);
        for (GsyVideoPointBean bean : mPointBeanList) {
            mPointPaint.setColor(bean.getColor());
            // The dot's x is the padded track start plus its share of the track width; for
            // example, padding 16, width 400 and percentage 0.5 give x 216. The dot is centred
            // vertically.
            canvas.drawCircle(left + width * bean.getPercentage(), getHeight() / 2f, radius, mPointPaint);
        }
    }
}
