/*
 * Thin wrappers that forward to utilcode's KeyboardUtils, so callers depend only on this package's
 * listener type.
 */
package com.ixlavia.commonsdk.util;

import android.app.Activity;

/**
 * 软键盘工具，交给 utilcode 的 KeyboardUtils 处理
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 修复全屏时软键盘遮挡输入框的问题
     */
    public static void fixAndroidBug5497(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.fixAndroidBug5497(activity);
    }

    /**
     * 软键盘弹出或收起时回调，height为软键盘高度，收起时为0
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        // The method reference adapts this interface to utilcode's listener; each call registers a
        // new adapter on the activity.
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity, listener::onSoftInputChanged);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
