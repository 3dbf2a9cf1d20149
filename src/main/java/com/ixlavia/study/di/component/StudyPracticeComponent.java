/*
 * Dagger component with activity scope that injects StudyPracticeActivity from StudyPracticeModule
 * and AppComponent's exposed objects. Its builder takes the screen's contract view as a bound
 * instance, and build() requires view and appComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyPracticeModule;
import com.ixlavia.study.mvp.contract.StudyPracticeContract;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyPracticeModule.class, dependencies = AppComponent.class)
public interface StudyPracticeComponent {
    void inject(StudyPracticeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyPracticeContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyPracticeComponent build();
    }
}
