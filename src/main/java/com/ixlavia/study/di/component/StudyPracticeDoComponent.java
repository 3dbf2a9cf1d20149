/*
 * Dagger component with activity scope that injects StudyPracticeDoActivity from
 * StudyPracticeDoModule and AppComponent's exposed objects. Its builder takes the contract view as
 * a bound instance, and build() requires view and appComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyPracticeDoModule;
import com.ixlavia.study.mvp.contract.StudyPracticeDoContract;
import com.ixlavia.study.mvp.ui.activity.StudyPracticeDoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyPracticeDoModule.class, dependencies = AppComponent.class)
public interface StudyPracticeDoComponent {
    void inject(StudyPracticeDoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyPracticeDoContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyPracticeDoComponent build();
    }
}
