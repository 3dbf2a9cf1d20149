/*
 * Plugs this module into the framework's ConfigModule hooks. Only injectAppLifecycle contributes
 * anything, by adding a CoupleAppLifecycleImpl to the list the framework drives; the global
 * options, activity and fragment hooks add nothing.
 */
package com.ixlavia.couple.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class CoupleGlobalConfiguration implements ConfigModule
{
    /**
     * No global network or cache options are changed by this module.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder)
    {

    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles)
    {
        lifecycles.add(new CoupleAppLifecycleImpl());
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles)
    {

    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles)
    {

    }
}
