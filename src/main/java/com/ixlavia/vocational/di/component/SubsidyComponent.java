package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.SubsidyModule;
import com.ixlavia.vocational.mvp.contract.SubsidyContract;
import com.ixlavia.vocational.mvp.ui.fragment.SubsidyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the study-aid tab. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = SubsidyModule.class, dependencies = AppComponent.class)
public interface SubsidyComponent {
    void inject(SubsidyFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SubsidyContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubsidyComponent build();
    }
}
