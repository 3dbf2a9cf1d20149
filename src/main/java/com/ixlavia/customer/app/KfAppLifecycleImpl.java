/*
 * Application lifecycle hook whose only startup work is initialising MoorUtils with the
 * Application in onCreate. installCockroach, when called, installs a global crash handler whose
 * callbacks are empty except that bandage exceptions are printed.
 */
package com.ixlavia.customer.app;

import android.app.Application;
import android.content.Context;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;
import com.moor.imkf.utils.MoorUtils;

public class KfAppLifecycleImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        // Receives the Application itself, so the utility holds an application-wide context rather
        // than an activity one.
        MoorUtils.init(application);
    }

    private void installCockroach() {
        //安装全局异常捕捉
        Cockroach.install(new ExceptionHandler() {
            // 处理捕获到的异常
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {

            }

            // 进入安全模式
            @Override
            protected void onEnterSafeMode() {

            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                // Only this callback logs; uncaught, safe-mode and black-screen callbacks ignore
                // what they receive.
                throwable.printStackTrace();//打印警告级别log，该throwable可能是最开始的bug导致的，无需关心
            }
        });
    }

    @Override
    public void onTerminate(Application application) {

    }
}
