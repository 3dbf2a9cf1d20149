/*
 * Hooks into the arms framework's application lifecycle so that FileDownloader is initialised with
 * the Application context in onCreate. A private helper also holds a Cockroach exception-handler
 * setup, and nothing else in this class calls it.
 */
package com.ixlavia.study.app;

import android.app.Application;
import android.content.Context;

import com.ixlavia.commonsdk.cockroach.Cockroach;
import com.ixlavia.commonsdk.cockroach.ExceptionHandler;
import com.jess.arms.base.delegate.AppLifecycles;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Application lifecycle hook that StudyGlobalConfiguration registers. onCreate sets up FileDownloader
 * for the offline cache; attachBaseContext and onTerminate take no action.
 */
public class StudyAppLifecycleImpl implements AppLifecycles {

    private void installCockroach() {
        // 进行异常捕获的安装，所有异常可以通过ExceptionHandler抛出
        Cockroach.install(new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                // Only this callback does anything: it prints the caught Throwable's stack trace,
                // while the uncaught, safe-mode and black-screen callbacks have empty bodies.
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
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        // 离线下载 (StudyOfflineCacheAdapter) 使用 FileDownloader
        FileDownloader.setup(application);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
