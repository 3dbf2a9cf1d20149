package com.ixlavia.vocational;

import android.app.Application;

import com.ixlavia.couple.app.CoupleAppLifecycleImpl;
import com.ixlavia.vocational.app.AppLifecycleImpl;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;

/**
 * An MVPArms application with vocational's own app lifecycle (which starts ARouter) and couple's
 * (whose IM sign-in a signed-in user's screens call), without the other modules' ConfigModules.
 */
public class VocationalApp extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
        new AppLifecycleImpl().onCreate(this);
        new CoupleAppLifecycleImpl().onCreate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder().application(this)
                    .globalConfigModule(GlobalConfigModule.builder().build()).build();
        }
        return mAppComponent;
    }
}
