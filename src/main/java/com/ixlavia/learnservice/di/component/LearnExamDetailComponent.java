/*
 * Activity-scoped Dagger component that injects LearnExamDetailActivity using
 * LearnExamDetailModule and AppComponent, built through the builder Dagger generates.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamDetailModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnExamDetailModule.class, dependencies = AppComponent.class)
public interface LearnExamDetailComponent {
    void inject(LearnExamDetailActivity activity);
}
