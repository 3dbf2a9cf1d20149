/*
 * Lazily creates one instance by double-checked locking on a volatile field. Every caller gets the
 * same Handler bound to the main Looper, so posted work runs on the main thread.
 */
package com.ixlavia.commonsdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler单例，用于在主线程执行或延时执行任务
 */
public class WeakHandlerTool {
    private static volatile WeakHandlerTool instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private WeakHandlerTool() {
    }

    public static WeakHandlerTool Instance() {
        if (instance == null) {
            synchronized (WeakHandlerTool.class) {
                if (instance == null) {
                    instance = new WeakHandlerTool();
                }
            }
        }
        return instance;
    }

    public Handler getWeakHandler() {
        return mHandler;
    }
}
