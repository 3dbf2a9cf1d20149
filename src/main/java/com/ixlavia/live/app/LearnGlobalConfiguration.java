/*
 * Implements the framework's ConfigModule hooks for global options and for activity, fragment and
 * app lifecycle callbacks. Of these hooks, only injectAppLifecycle contributes anything: it
 * appends a LearnAppLifecycleImpl so that its callbacks run alongside the others in the same list.
 */
package com.ixlavia.live.app;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * ================================================
 * 展示 {@link ConfigModule} 的用法
 * <p>
 * ================================================
 */
public final class LearnGlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appends rather than replacing, so lifecycles that other modules put into the shared list
        // stay in place.
        lifecycles.add(new LearnAppLifecycleImpl());
    }

}
