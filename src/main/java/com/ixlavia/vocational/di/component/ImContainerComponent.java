package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ImContainerModule;
import com.ixlavia.vocational.mvp.contract.ImContainerContract;
import com.ixlavia.vocational.mvp.ui.fragment.ImContainerFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the IM tab. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = ImContainerModule.class, dependencies = AppComponent.class)
public interface ImContainerComponent {
    void inject(ImContainerFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ImContainerContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImContainerComponent build();
    }
}
