/*
 * Dagger generates the implementation. Its bindings come from LoginInitSettingModule plus whatever
 * AppComponent exposes, and each built component keeps one copy of every activity-scoped object.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.LoginInitSettingModule;
import com.ixlavia.vocational.mvp.contract.LoginInitSettingContract;
import com.ixlavia.vocational.mvp.ui.activity.LoginInitSettingActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the company and region step after registering, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = LoginInitSettingModule.class, dependencies = AppComponent.class)
public interface LoginInitSettingComponent {
    void inject(LoginInitSettingActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view as an instance lets any class in this graph receive it by injection.
         * Dagger rejects null here because the parameter is not marked nullable.
         */
        @BindsInstance
        Builder view(LoginInitSettingContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginInitSettingComponent build();
    }
}
