/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), which no registry serves: a popup laid
 * over the activity's content. show() adds it to the window's content frame (inflating the
 * subclass's layout on the first show and calling onCreate), dismiss() takes it off again; a shadow
 * behind it, touches outside and the back key behave as the builder's options say. It is a
 * LifecycleOwner: created with its content, started while it shows, stopped when dismissed.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    public PopupInfo popupInfo = new PopupInfo();
    protected View contentView;
    private boolean mCreated;
    private boolean mShowing;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout of a popup that draws itself (subclasses of BasePopupView). */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** The layout of the popup's content inside a positioned popup (centre, bottom, drawer). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The content's greatest height in pixels; 0 leaves it as its layout says. */
    protected int getMaxHeight() {
        return 0;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /** Where the content sits on the screen. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return mShowing;
    }

    public boolean isDismiss() {
        return !mShowing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || mShowing) {
            return this;
        }
        // Attached first, as XPopup does, so that onCreate finds the activity's views (a popup may
        // add a fragment into its own content).
        ViewGroup frame = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        frame.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!mCreated) {
            int layout = getInnerLayoutId() != 0 ? getInnerLayoutId() : getImplLayoutId();
            if (layout != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(layout, this, false);
                LayoutParams params = new LayoutParams(contentView.getLayoutParams());
                params.gravity = getContentGravity();
                if (getMaxHeight() > 0) {
                    contentView.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,
                            MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    if (contentView.getMeasuredHeight() > getMaxHeight()) params.height = getMaxHeight();
                }
                contentView.setClickable(true);
                addView(contentView, params);
            }
            mCreated = true;
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
            onCreate();
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        requestFocus();
        mShowing = true;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        mShowing = false;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.dismissOnTouchOutside) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
            if (!handled && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
