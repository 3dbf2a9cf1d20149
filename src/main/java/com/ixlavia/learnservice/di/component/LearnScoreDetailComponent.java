/*
 * Activity-scoped Dagger component for LearnScoreDetailActivity. The view enters through a
 * LearnScoreDetailModule built with it, and shared objects come from AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnScoreDetailModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnScoreDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnScoreDetailModule.class, dependencies = AppComponent.class)
public interface LearnScoreDetailComponent {
    void inject(LearnScoreDetailActivity activity);
}
