/*
 * Activity-scoped Dagger component that combines AppComponent's exposed bindings with
 * LiveActionModule's to fill the injectable members of the LiveActionActivity passed to inject.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveActionModule;
import com.ixlavia.live.mvp.ui.activity.LiveActionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LiveActionModule.class, dependencies = AppComponent.class)
public interface LiveActionComponent {
    void inject(LiveActionActivity activity);
}
