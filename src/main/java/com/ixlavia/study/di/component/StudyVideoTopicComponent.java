/*
 * Dagger component that injects StudyVideoTopicFragment under fragment scope, combining
 * StudyVideoTopicModule's model binding, the builder's view and the objects AppComponent exposes.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyVideoTopicModule;
import com.ixlavia.study.mvp.contract.StudyVideoTopicContract;
import com.ixlavia.study.mvp.ui.fragment.StudyVideoTopicFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudyVideoTopicModule.class, dependencies = AppComponent.class)
public interface StudyVideoTopicComponent {
    void inject(StudyVideoTopicFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyVideoTopicContract.View view);

        /**
         * AppComponent is a component dependency, so only what it declares as provision methods
         * can be injected from it.
         */
        Builder appComponent(AppComponent appComponent);

        StudyVideoTopicComponent build();
    }
}
