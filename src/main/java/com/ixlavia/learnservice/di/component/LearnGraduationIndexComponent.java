/*
 * Activity-scoped Dagger component for LearnGraduationIndexActivity. It has no custom builder, so
 * the view reaches the graph through a LearnGraduationIndexModule constructed with it.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnGraduationIndexModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnGraduationIndexActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnGraduationIndexModule.class, dependencies = AppComponent.class)
public interface LearnGraduationIndexComponent {
    void inject(LearnGraduationIndexActivity activity);
}
