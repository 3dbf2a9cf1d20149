/*
 * Implements the framework's AppLifecycles callbacks for application attach, create and terminate,
 * and LearnGlobalConfiguration appends an instance to the framework's lifecycle list. A private
 * helper registers an anonymous ExceptionHandler subclass with Cockroach, and the handler's
 * onBandageExceptionHappened prints the received Throwable's stack trace.
 */
package com.ixlavia.live.app;

import android.app.Application;
import android.content.Context;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;

/**
 * ================================================
 * APP生命周期代理实现类
 * <p>
 * ================================================
 */
public class LearnAppLifecycleImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    private void installCockroach() {
        Cockroach.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {

            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                // printStackTrace writes to standard error, and the throwable is not rethrown, so
                // this callback returns normally to Cockroach.
                throwable.printStackTrace();
            }

            @Override
            protected void onEnterSafeMode() {

            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {

            }
        });
    }


}
