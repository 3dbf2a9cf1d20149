package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.InfoCollection2Module;
import com.ixlavia.vocational.mvp.contract.InfoCollection2Contract;
import com.ixlavia.vocational.mvp.ui.activity.InfoCollection2Activity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the society study evidence upload screen, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@ActivityScope
@Component(modules = InfoCollection2Module.class, dependencies = AppComponent.class)
public interface InfoCollection2Component {
    void inject(InfoCollection2Activity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InfoCollection2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        InfoCollection2Component build();
    }
}
