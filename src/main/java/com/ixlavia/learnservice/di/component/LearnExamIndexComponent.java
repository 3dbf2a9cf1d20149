/*
 * Activity-scoped Dagger component for LearnExamIndexActivity, drawing on AppComponent's exports.
 * It has no custom builder, so the view enters through a LearnExamIndexModule instance built with
 * it.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamIndexModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamIndexActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnExamIndexModule.class, dependencies = AppComponent.class)
public interface LearnExamIndexComponent {
    void inject(LearnExamIndexActivity activity);
}
