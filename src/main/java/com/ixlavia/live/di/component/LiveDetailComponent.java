/*
 * Activity-scoped Dagger component that injects a LiveDetailActivity; its builder needs a
 * LiveDetailModule instance, because that module has no no-argument constructor.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveDetailModule;
import com.ixlavia.live.mvp.ui.activity.LiveDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LiveDetailModule.class, dependencies = AppComponent.class)
public interface LiveDetailComponent {
    void inject(LiveDetailActivity activity);
}
