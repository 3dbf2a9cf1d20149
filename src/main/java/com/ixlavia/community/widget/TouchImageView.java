/*
 * Image view that zooms with two fingers between 1x and 4x around the pinch point. While zoomed,
 * dragging one finger pans it. A ScaleGestureDetector updates mScale and the view's scale.
 * onTouchEvent feeds both detectors, pans by the raw screen delta since the last event, and stops
 * the parent from intercepting while zoomed. Taps and double taps reach whatever listener is set
 * through setOnDoubleTapListener.
 */
package com.ixlavia.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍），拖动，单击和双击交给 setOnDoubleTapListener 的监听
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * This is the current zoom, kept within [1, 4]; pan and parent interception both depend on it
     * being above 1.
     */
    private float mScale = 1f;
    /**
     * These hold the raw screen position of the last event, so the pan delta stays correct while
     * the view itself is scaled and moved.
     */
    private float mLastX, mLastY;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new zoom multiplies the old one by the gesture factor and then clamps it.
                // For example, 3 × 1.5 = 4.5 is held at 4, and 1.2 × 0.5 = 0.6 is held at 1.
                mScale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                // Scaling pivots on the pinch focus, so the point between the fingers stays put.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(mScale);
                setScaleY(mScale);
                // Back at 1x, any leftover pan is cleared so the image sits in its normal
                // position.
                if (mScale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        mGestureDetector.setOnDoubleTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Panning is skipped during a pinch, so moving two fingers changes zoom without also
        // dragging the image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mScale > 1f && !mScaleDetector.isInProgress()) {
            setTranslationX(getTranslationX() + event.getRawX() - mLastX);
            setTranslationY(getTranslationY() + event.getRawY() - mLastY);
        }
        // This is updated on every event, including down. A new drag therefore measures from where
        // the finger touched, not from the previous gesture.
        mLastX = event.getRawX();
        mLastY = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) {
            // 抬起的是第一个手指：改记下一个手指（之后的第一个手指）在屏幕上的位置
            mLastX += (event.getX(1) - event.getX(0)) * getScaleX();
            mLastY += (event.getY(1) - event.getY(0)) * getScaleY();
        }
        // 放大时不让父容器（ViewPager）翻页
        getParent().requestDisallowInterceptTouchEvent(mScale > 1f);
        // Every event is consumed, so the detectors keep receiving the rest of each gesture.
        return true;
    }
}
