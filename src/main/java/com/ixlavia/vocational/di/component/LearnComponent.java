package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.LearnModule;
import com.ixlavia.vocational.mvp.contract.LearnContract;
import com.ixlavia.vocational.mvp.ui.fragment.LearnFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the learn web page, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@FragmentScope
@Component(modules = LearnModule.class, dependencies = AppComponent.class)
public interface LearnComponent {
    void inject(LearnFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LearnContract.View view);

        Builder appComponent(AppComponent appComponent);

        LearnComponent build();
    }
}
