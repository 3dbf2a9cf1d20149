/*
 * Activity-scoped Dagger component that injects a LiveStudyMainActivity from LiveStudyMainModule
 * together with the bindings that AppComponent exposes.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveStudyMainModule;
import com.ixlavia.live.mvp.ui.activity.LiveStudyMainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LiveStudyMainModule.class, dependencies = AppComponent.class)
public interface LiveStudyMainComponent {
    void inject(LiveStudyMainActivity activity);
}
