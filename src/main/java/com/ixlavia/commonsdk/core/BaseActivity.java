/*
 * Adds edge swipe-to-close, Toast messages and one reusable, non-cancelable loading dialog on top
 * of the framework activity. dispatchTouchEvent sees every touch before the views do. The dialog
 * is created lazily, reused, and dismissed in onDestroy. injectPresenter lets the same-package
 * injector set mPresenter.
 */
package com.ixlavia.commonsdk.core;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.jess.arms.mvp.IPresenter;

/**
 * 各模块界面的基类：在 MVPArms 的 BaseActivity 之上加了提示（Toast）、加载框和右滑返回
 */
public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> {
    private ProgressDialog mLoadingDialog;
    //右滑返回：从左边缘按下后向右滑过屏幕宽度的三分之一即关闭界面
    private float mSwipeDownX = -1;
    private float mSwipeDownY;

    /**
     * 是否允许从屏幕左边缘右滑关闭界面
     */
    public boolean useSwipeBack() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (useSwipeBack()) {
            // The edge zone is twice the touch slop; with a slop of 8 px, only a down at x <= 16
            // can start a swipe.
            int edge = ViewConfiguration.get(this).getScaledTouchSlop() * 2;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // -1 means no swipe is in progress, and a down outside the edge zone clears
                    // any earlier one.
                    mSwipeDownX = ev.getX() <= edge ? ev.getX() : -1;
                    mSwipeDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (mSwipeDownX >= 0) {
                        float dx = ev.getX() - mSwipeDownX;
                        float dy = Math.abs(ev.getY() - mSwipeDownY);
                        // Reset before the distance check, so one gesture can close the screen at
                        // most once.
                        mSwipeDownX = -1;
                        // Needs rightward travel beyond a third of the window width that is also
                        // larger than the vertical travel. On a 1080 px window, dx 400 with dy 100
                        // closes the screen, and dx 300 does not.
                        if (dx > getWindow().getDecorView().getWidth() / 3f && dx > dy) {
                            finish();
                            // Returning true consumes the up event, so the views never receive it.
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // All other events, and every event when swipe back is off, go through normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    public void disPlayGeneralMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void disPlaySuccessMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void disPlayFailMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void disPlayLoading() {
        disPlayLoading("加载中...");
    }

    /**
     * 显示加载框（已显示时只换文字），closeLoading 关闭
     */
    public void disPlayLoading(String msg) {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window is torn down.
        closeLoading();
        super.onDestroy();
    }

    void injectPresenter(P presenter) {
        mPresenter = presenter;
    }
}
