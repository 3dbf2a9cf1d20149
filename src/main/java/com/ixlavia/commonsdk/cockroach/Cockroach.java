/*
 * Installs, once per process, a default uncaught-exception handler that reports every crash to an
 * ExceptionHandler. The first main-thread crash makes that thread run Looper.loop() again inside
 * an endless loop, so later main-thread exceptions are caught and reported while the app keeps
 * running. Stack traces containing Choreographer are also reported as possible black screens.
 */
package com.ixlavia.commonsdk.cockroach;

import android.os.Looper;

/**
 * 全局异常捕捉：任何线程的未捕获异常先交给 onUncaughtExceptionHappened；若是主线程，
 * 则进入安全模式，由这里重新跑主线程的消息循环，此后主线程抛出的异常交给
 * onBandageExceptionHappened，应用不退出
 */
public final class Cockroach {
    private static ExceptionHandler sExceptionHandler;
    /**
     * Checked and set inside the synchronized install, so a second call is ignored and the first
     * handler stays.
     */
    private static boolean sInstalled = false;
    private static boolean sIsSafeMode = false;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                sExceptionHandler.uncaughtExceptionHappened(t, e);
                // Safe mode starts only once and only from the main thread; safeMode never
                // returns, so this callback keeps the crashed main thread running.
                if (t == Looper.getMainLooper().getThread() && !sIsSafeMode) {
                    if (isChoreographerException(e)) {
                        sExceptionHandler.mayBeBlackScreen(e);
                    }
                    safeMode();
                }
            }
        });
    }

    /**
     * 在崩溃的主线程上重新开始消息循环，并拦下之后的每个异常
     */
    private static void safeMode() {
        sIsSafeMode = true;
        sExceptionHandler.enterSafeMode();
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                if (isChoreographerException(e)) {
                    sExceptionHandler.mayBeBlackScreen(e);
                }
                sExceptionHandler.bandageExceptionHappened(e);
            }
        }
    }

    /**
     * 异常栈中出现 Choreographer 即说明发生在测量、布局或绘制中
     */
    private static boolean isChoreographerException(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            if ("android.view.Choreographer".equals(element.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
