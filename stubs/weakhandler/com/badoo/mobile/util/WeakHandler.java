/*
 * Stand-in for Badoo's WeakHandler (com.badoo.mobile.util), which no registry serves: posts
 * runnables to the looper of the thread that created it (the main looper when that thread has
 * none), through a platform Handler. Only the members the project calls.
 */
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler handler;

    public WeakHandler() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
