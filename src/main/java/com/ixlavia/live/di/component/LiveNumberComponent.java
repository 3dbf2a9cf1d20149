/*
 * Activity-scoped Dagger component that joins AppComponent's bindings with LiveNumberModule's view
 * and model to inject a LiveNumberActivity.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveNumberModule;
import com.ixlavia.live.mvp.ui.activity.LiveNumberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LiveNumberModule.class, dependencies = AppComponent.class)
public interface LiveNumberComponent {
    void inject(LiveNumberActivity activity);
}
