/*
 * Dagger component with activity scope that injects StudyQuestionNairesActivity, drawing on
 * StudyQuestionNairesModule and what AppComponent exposes. The builder binds the screen's contract
 * view as an instance, and build() needs both that view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyQuestionNairesModule;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesContract;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionNairesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyQuestionNairesModule.class, dependencies = AppComponent.class)
public interface StudyQuestionNairesComponent {
    void inject(StudyQuestionNairesActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyQuestionNairesContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyQuestionNairesComponent build();
    }
}
