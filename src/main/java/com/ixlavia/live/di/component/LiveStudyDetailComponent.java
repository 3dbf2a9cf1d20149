/*
 * Activity-scoped Dagger component that injects a LiveStudyDetailActivity, taking its view and
 * model from a LiveStudyDetailModule instance and its shared services from AppComponent.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveStudyDetailModule;
import com.ixlavia.live.mvp.ui.activity.LiveStudyDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LiveStudyDetailModule.class, dependencies = AppComponent.class)
public interface LiveStudyDetailComponent {
    void inject(LiveStudyDetailActivity activity);
}
