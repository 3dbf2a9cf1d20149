/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a video player library that no registry
 * serves: switches the activity between portrait and landscape for fullscreen playback.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

public class OrientationUtils {
    private final Activity mActivity;
    private boolean mEnable = true;
    private boolean mRotateWithSystem = true;
    //1 为横屏
    private int mIsLand = 0;

    /**
     * The view is ignored and no orientation sensor listener is started here, so turning the
     * device never rotates the screen, unlike the library's OrientationUtils.
     */
    public OrientationUtils(Activity activity, View videoPlayer) {
        mActivity = activity;
    }

    /**
     * 点击全屏按钮：竖屏时转为横屏，横屏时转回竖屏
     */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mIsLand = 1;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            backToProtVideo();
        }
    }

    /**
     * 转回竖屏，返回等待转屏的毫秒数（未横屏时为 0）
     */
    public int backToProtVideo() {
        if (mIsLand == 0) {
            return 0;
        }
        mIsLand = 0;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void releaseListener() {
    }
}
