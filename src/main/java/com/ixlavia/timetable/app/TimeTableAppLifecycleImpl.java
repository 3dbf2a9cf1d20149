/*
 * Framework application-lifecycle hook that TimeTableGlobalConfiguration registers.
 * attachBaseContext, onCreate and onTerminate all have empty bodies, so registering it adds no
 * startup or shutdown work.
 */
package com.ixlavia.timetable.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;

/**
 * 描述：统考生app声明周期
 */

public class TimeTableAppLifecycleImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    /**
     * 安装错误收集框架
     */
    private void installCockroach() {
        // Installs a handler in which only the bandage callback does anything: it prints the
        // throwable's stack trace. The uncaught-exception, safe-mode and black-screen callbacks
        // have empty bodies.
        Cockroach.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {

            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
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

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
