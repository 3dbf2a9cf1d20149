/*
 * Dagger component with fragment scope that injects StudySolveQuestionItemFragment, drawing on
 * StudySolveQuestionItemModule and what AppComponent exposes. The builder binds the fragment's
 * contract view as an instance, and build() needs both that view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudySolveQuestionItemModule;
import com.ixlavia.study.mvp.contract.StudySolveQuestionItemContract;
import com.ixlavia.study.mvp.ui.fragment.StudySolveQuestionItemFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudySolveQuestionItemModule.class, dependencies = AppComponent.class)
public interface StudySolveQuestionItemComponent {
    void inject(StudySolveQuestionItemFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudySolveQuestionItemContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudySolveQuestionItemComponent build();
    }
}
