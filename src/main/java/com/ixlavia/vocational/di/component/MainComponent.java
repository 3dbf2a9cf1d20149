package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.MainModule;
import com.ixlavia.vocational.mvp.contract.MainContract;
import com.ixlavia.vocational.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for MainActivity, scoped to its lifetime. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
