package com.ixlavia.vocational.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Application lifecycle hook that AppGlobalConfiguration registers: starts ARouter when the
 * application is created. attachBaseContext and onTerminate take no action.
 */
public class AppLifecycleImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        ARouter.init(application);
        // utilcode's Utils: its own provider starts it where the libraries' manifests are merged
        Utils.init(application);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
