package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.MeModule;
import com.ixlavia.vocational.mvp.contract.MeContract;
import com.ixlavia.vocational.mvp.ui.fragment.MeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the "me" tab. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = MeModule.class, dependencies = AppComponent.class)
public interface MeComponent {
    void inject(MeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MeContract.View view);

        Builder appComponent(AppComponent appComponent);

        MeComponent build();
    }
}
