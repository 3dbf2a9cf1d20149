/*
 * Dagger component with activity scope that injects StudyPracticeResultActivity, drawing on
 * StudyPracticeResultModule and what AppComponent exposes. The builder binds the screen's contract
 * view as an instance, and build() needs both that view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyPracticeResultModule;
import com.ixlavia.study.mvp.contract.StudyPracticeResultContract;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyPracticeResultModule.class, dependencies = AppComponent.class)
public interface StudyPracticeResultComponent {
    void inject(StudyPracticeResultActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyPracticeResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyPracticeResultComponent build();
    }
}
