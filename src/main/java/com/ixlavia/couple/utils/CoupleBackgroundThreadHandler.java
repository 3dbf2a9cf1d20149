/*
 * Offers two posting targets: a lazily started HandlerThread whose tasks run one at a time in post
 * order, and a Handler on the main looper. Work is posted to the background thread, and results go
 * back through postUIThread.
 */
package com.ixlavia.couple.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * One background thread for database work, and a handle on the UI thread.
 */
public class CoupleBackgroundThreadHandler {

    /**
     * Built on the main looper, which can be reached from any thread, so this handler exists as
     * soon as the class loads.
     */
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private static Handler backgroundHandler;

    private CoupleBackgroundThreadHandler() {
    }

    /**
     * Synchronized so that two first callers can't start two threads; once started, the thread is
     * never quit here.
     */
    private static synchronized Handler background() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("couple-background");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    public static void post(Runnable runnable) {
        // Tasks run one after another on the single thread, so a slow task delays every later one.
        background().post(runnable);
    }

    public static void postUIThread(Runnable runnable) {
        uiHandler.post(runnable);
    }
}
