/*
 * Dagger component that injects IMAssignNameActivity from ActivityAssignNameModule plus whatever
 * AppComponent exposes, and caches @ActivityScope bindings once per component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ActivityAssignNameModule;
import com.ixlavia.im.mvp.ui.activity.IMAssignNameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ActivityAssignNameModule.class, dependencies = AppComponent.class)
public interface ActivityAssignNameComponent {
    void inject(IMAssignNameActivity activity);
}
