/*
 * Dagger component with activity scope that injects StudyPracticeExplainActivity, drawing on
 * StudyPracticeExplainModule and what AppComponent exposes. The builder binds the screen's
 * contract view as an instance, and build() needs both that view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyPracticeExplainModule;
import com.ixlavia.study.mvp.contract.StudyPracticeExplainContract;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeExplainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyPracticeExplainModule.class, dependencies = AppComponent.class)
public interface StudyPracticeExplainComponent {
    void inject(StudyPracticeExplainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyPracticeExplainContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyPracticeExplainComponent build();
    }
}
