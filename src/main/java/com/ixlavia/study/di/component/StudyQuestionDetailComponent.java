/*
 * Dagger component with activity scope that injects StudyQuestionDetailActivity, drawing on
 * StudyQuestionDetailModule and what AppComponent exposes. The builder binds the screen's contract
 * view as an instance, and build() needs both that view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyQuestionDetailModule;
import com.ixlavia.study.mvp.contract.StudyQuestionDetailContract;
import com.ixlavia.study.mvp.ui.activity.StudyQuestionDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyQuestionDetailModule.class, dependencies = AppComponent.class)
public interface StudyQuestionDetailComponent {
    void inject(StudyQuestionDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyQuestionDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyQuestionDetailComponent build();
    }
}
