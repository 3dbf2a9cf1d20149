package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.UniversityModule;
import com.ixlavia.vocational.mvp.contract.UniversityContract;
import com.ixlavia.vocational.mvp.ui.fragment.UniversityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the university home, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@FragmentScope
@Component(modules = UniversityModule.class, dependencies = AppComponent.class)
public interface UniversityComponent {
    void inject(UniversityFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UniversityContract.View view);

        Builder appComponent(AppComponent appComponent);

        UniversityComponent build();
    }
}
