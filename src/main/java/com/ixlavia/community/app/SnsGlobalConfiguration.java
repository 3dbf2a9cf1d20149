/*
 * Plugs the community module into the MVPArms framework as a ConfigModule whose hooks the
 * framework calls during startup. Only the app lifecycle hook adds anything: it registers
 * SnsAppLifecycleImpl so that the saved user is restored in onCreate. Global options and the
 * activity and fragment callbacks are left unchanged.
 */
package com.ixlavia.community.app;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 存放局部 配置,需在 AndroidManifest 中注册
 */
public final class SnsGlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new SnsAppLifecycleImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
