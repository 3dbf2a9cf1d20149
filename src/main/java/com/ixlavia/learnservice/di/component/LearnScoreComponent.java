/*
 * Activity-scoped Dagger component for LearnScoreActivity. The view enters only through a
 * LearnScoreModule constructed with it, since there is no custom builder.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnScoreModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnScoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnScoreModule.class, dependencies = AppComponent.class)
public interface LearnScoreComponent {
    void inject(LearnScoreActivity activity);
}
