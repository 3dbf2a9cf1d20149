/*
 * Defines the callback set that Cockroach uses. Four package-private final wrappers each call one
 * abstract hook inside try/catch and print any throwable, so a faulty hook cannot crash the
 * handler again.
 */
package com.ixlavia.commonsdk.cockroach;

/**
 * Cockroach 的回调，各方法内的异常会被吞掉，不会再次导致崩溃
 */
public abstract class ExceptionHandler {

    /**
     * Called for every uncaught exception on any thread, the main thread included, before
     * Cockroach decides whether to enter safe mode.
     */
    final void uncaughtExceptionHappened(Thread thread, Throwable throwable) {
        try {
            onUncaughtExceptionHappened(thread, throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void bandageExceptionHappened(Throwable throwable) {
        try {
            onBandageExceptionHappened(throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    final void enterSafeMode() {
        try {
            onEnterSafeMode();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Can run before safe mode starts and again for each exception caught in the loop, so this
     * hook may fire many times.
     */
    final void mayBeBlackScreen(Throwable throwable) {
        try {
            onMayBeBlackScreen(throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 子线程抛出的未捕获异常
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 主线程消息循环中抛出、已被拦下的异常
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * 主线程进入安全模式（此后主线程的异常都会被拦下）
     */
    protected abstract void onEnterSafeMode();

    /**
     * 异常发生在界面绘制（Choreographer）中，界面可能黑屏
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
