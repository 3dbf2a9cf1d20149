package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.Home2Module;
import com.ixlavia.vocational.mvp.contract.Home2Contract;
import com.ixlavia.vocational.mvp.ui.fragment.Home2Fragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the home tab of Main2Activity. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = Home2Module.class, dependencies = AppComponent.class)
public interface Home2Component {
    void inject(Home2Fragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Home2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        Home2Component build();
    }
}
