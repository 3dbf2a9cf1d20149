package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.HomeModule;
import com.ixlavia.vocational.mvp.contract.HomeContract;
import com.ixlavia.vocational.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the home tab of MainActivity. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
