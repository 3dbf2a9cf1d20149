package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.SplashAdModule;
import com.ixlavia.vocational.mvp.contract.SplashAdContract;
import com.ixlavia.vocational.mvp.ui.activity.SplashAdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for SplashAdActivity, scoped to its lifetime. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@ActivityScope
@Component(modules = SplashAdModule.class, dependencies = AppComponent.class)
public interface SplashAdComponent {
    void inject(SplashAdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SplashAdContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashAdComponent build();
    }
}
