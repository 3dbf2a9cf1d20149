/*
 * Supplies the IM module's application-lifecycle callbacks for the framework's AppLifecycles
 * delegate, which calls attachBaseContext, onCreate and onTerminate around the Application's own
 * lifecycle. IMGlobalConfiguration adds an instance of this class to the framework's lifecycle
 * list, so any per-module startup or shutdown work belongs in these three methods.
 */
package com.ixlavia.im.app;

import android.app.Application;
import android.content.Context;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;

public class IMAppLifecycleImpl implements AppLifecycles {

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
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {  // 捕获到未捕获异常回调
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();  //捕获到主线程异常回调
            }

            @Override
            protected void onEnterSafeMode() {// 进入安全模式回调
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {// 处于安全模式,但是再次拦截到了异常,认为是发生了黑屏
            }
        });
    }
}
