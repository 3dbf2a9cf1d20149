/*
 * Activity-scoped Dagger component for LearnGraduationPromiseActivity. The view reaches the graph
 * only through a LearnGraduationPromiseModule instance built with it.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnGraduationPromiseModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnGraduationPromiseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnGraduationPromiseModule.class, dependencies = AppComponent.class)
public interface LearnGraduationPromiseComponent {
    void inject(LearnGraduationPromiseActivity activity);
}
