package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.LearningModule;
import com.ixlavia.vocational.mvp.contract.LearningContract;
import com.ixlavia.vocational.mvp.ui.fragment.LearningFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the student learning card, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@FragmentScope
@Component(modules = LearningModule.class, dependencies = AppComponent.class)
public interface LearningComponent {
    void inject(LearningFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LearningContract.View view);

        Builder appComponent(AppComponent appComponent);

        LearningComponent build();
    }
}
