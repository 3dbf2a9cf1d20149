/*
 * Dagger component with activity scope that injects StudyQuestionNairesResultActivity, drawing on
 * StudyQuestionNairesResultModule and what AppComponent exposes. The builder binds the screen's
 * contract view as an instance, and build() needs both that view and the AppComponent set
 * beforehand.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyQuestionNairesResultModule;
import com.ixlavia.study.mvp.contract.StudyQuestionNairesResultContract;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionNairesResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyQuestionNairesResultModule.class, dependencies = AppComponent.class)
public interface StudyQuestionNairesResultComponent {
    void inject(StudyQuestionNairesResultActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyQuestionNairesResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyQuestionNairesResultComponent build();
    }
}
