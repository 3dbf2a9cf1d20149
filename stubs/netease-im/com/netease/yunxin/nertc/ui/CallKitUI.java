/*
 * Stand-in for the NetEase call UI kit's CallKitUI (com.netease.yunxin.nertc.ui), which no
 * registry serves: set up with its options, torn down with destroy. No call is ever placed.
 */
package com.netease.yunxin.nertc.ui;

import android.content.Context;

public final class CallKitUI {
    public static boolean init;
    private static CallKitUIOptions sOptions;

    private CallKitUI() {
    }

    public static void init(Context context, CallKitUIOptions options) {
        sOptions = options;
        init = true;
    }

    public static void destroy() {
        sOptions = null;
        init = false;
    }
}
