/*
 * Hooks the IM module into the framework's configuration: the framework calls these methods to
 * collect global options and lifecycle callbacks. Only the application lifecycle list receives
 * anything here; the option builder and the activity and fragment lifecycle lists are left
 * untouched.
 */
package com.ixlavia.im.app;

import android.app.Application;
import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class IMGlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    //将对Application的生命周期的管理封装起来
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adds IMAppLifecycleImpl so the framework forwards the Application's attach, create and
        // terminate events to it.
        lifecycles.add(new IMAppLifecycleImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
