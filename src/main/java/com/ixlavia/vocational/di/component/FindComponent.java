package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.FindModule;
import com.ixlavia.vocational.mvp.contract.FindContract;
import com.ixlavia.vocational.mvp.ui.fragment.FindFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the discover tab. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = FindModule.class, dependencies = AppComponent.class)
public interface FindComponent {
    void inject(FindFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FindContract.View view);

        Builder appComponent(AppComponent appComponent);

        FindComponent build();
    }
}
