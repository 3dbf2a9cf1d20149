/*
 * Watches each global layout pass for the on-screen keyboard, using the window's visible frame.
 * The largest visible bottom seen so far counts as the keyboard-closed height. The difference from
 * the current bottom is taken as the keyboard height. On a change from closed to open it records
 * the height in KeyboardUtils, reports it to onSoftKeyboardHeightChanged and calls OnSoftPop. On
 * the change back it calls OnSoftClose.
 */
package com.ixlavia.community.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;


/**
 * 监听软键盘的弹出与收起，记下键盘高度，子类按高度调整功能布局
 */
public abstract class AutoHeightLayout extends LinearLayout {

    /**
     * This only flips on an actual change, so each hook fires once per open or close and not on
     * every layout pass.
     */
    protected boolean mIsSoftKeyboardPop = false;
    /**
     * This is the largest visible bottom seen so far, never lowered, and it serves as the baseline
     * with no keyboard.
     */
    private int mMaxParentHeight;

    public AutoHeightLayout(Context context) {
        this(context, null);
    }

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                int screenHeight = getRootView().getHeight();
                // The baseline only grows. A first layout with the keyboard already open would
                // therefore give a smaller baseline until a taller frame is seen.
                if (mMaxParentHeight < r.bottom) {
                    mMaxParentHeight = r.bottom;
                }
                // 可见区域比最大可见区域少出 1/4 屏以上，认为是软键盘
                int keyboardHeight = mMaxParentHeight - r.bottom;
                // For example, with a root height of 2000, a baseline of 2000 and a bottom of
                // 1200, the difference is 800 > 500, so the keyboard counts as shown. Smaller
                // shrinks are ignored, such as a bar of 100.
                if (screenHeight > 0 && keyboardHeight > screenHeight / 4) {
                    // Height changes while the keyboard stays open are not reported; only the
                    // first height of each opening is recorded.
                    if (!mIsSoftKeyboardPop) {
                        mIsSoftKeyboardPop = true;
                        KeyboardUtils.setDefKeyboardHeight(keyboardHeight);
                        onSoftKeyboardHeightChanged(keyboardHeight);
                        OnSoftPop(keyboardHeight);
                    }
                } else if (mIsSoftKeyboardPop) {
                    // Closing is reported only after an opening has been seen.
                    mIsSoftKeyboardPop = false;
                    OnSoftClose();
                }
            }
        });
    }

    public boolean isSoftKeyboardPop() {
        return mIsSoftKeyboardPop;
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    public void OnSoftPop(int height) {
    }

    public void OnSoftClose() {
    }
}
