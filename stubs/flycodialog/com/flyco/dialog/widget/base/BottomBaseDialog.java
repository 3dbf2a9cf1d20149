/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a BaseDialog that spans the
 * screen's width at its bottom, with the padding set by padding().
 */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    protected int mLeft, mTop, mRight, mBottom;

    public BottomBaseDialog(Context context) {
        super(context);
        mWidthScale = 1f;
    }

    @SuppressWarnings("unchecked")
    public T padding(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(mLeft, mTop, mRight, mBottom);
        }
    }
}
