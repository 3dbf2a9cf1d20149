/*
 * Lets an outside listener decide, on every touch reaching this layout, whether the layout takes
 * the gesture from its children, typically to dismiss the soft keyboard when tapping outside it.
 */
package com.ixlavia.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ixlavia.live.utils.LiveOnKeyboardDismissListener;

/**
 * 主要用于监听手势，点击空白区域，收起软键盘
 */

public class LiveLinearLayout extends LinearLayout {
    private LiveOnKeyboardDismissListener mOnKeyboardDismissListener;


    public LiveLinearLayout(Context context) {
        super(context);
    }

    public LiveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mOnKeyboardDismissListener != null) {
            // The listener's answer replaces normal interception; true steals the gesture so
            // children get a cancel and stop receiving its events.
            return mOnKeyboardDismissListener.onDismiss();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnKeyboardDismissListener(LiveOnKeyboardDismissListener onKeyboardDismissListener) {
        mOnKeyboardDismissListener = onKeyboardDismissListener;
    }
}
