/*
 * Dagger component for IMTestActivity that uses IMTestModule and AppComponent and caches
 * @ActivityScope bindings per component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMTestModule;
import com.ixlavia.im.mvp.ui.activity.IMTestActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMTestModule.class, dependencies = AppComponent.class)
public interface IMTestComponent {
    void inject(IMTestActivity activity);
}
