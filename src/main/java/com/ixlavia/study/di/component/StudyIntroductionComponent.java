/*
 * Dagger component with fragment scope that injects StudyIntroductionFragment from
 * StudyIntroductionModule and what AppComponent exposes. Its builder binds the fragment's contract
 * view as an instance, and build() needs that view and the AppComponent set first.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyIntroductionModule;
import com.ixlavia.study.mvp.contract.StudyIntroductionContract;
import com.ixlavia.study.mvp.ui.fragment.StudyIntroductionFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudyIntroductionModule.class, dependencies = AppComponent.class)
public interface StudyIntroductionComponent {
    void inject(StudyIntroductionFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyIntroductionContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyIntroductionComponent build();
    }
}
