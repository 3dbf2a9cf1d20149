/*
 * Dagger implements this graph. UserInfoActivity receives @Inject members drawn from
 * UserInfoModule, the builder's view and AppComponent's provisions.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.UserInfoModule;
import com.ixlavia.vocational.mvp.contract.UserInfoContract;
import com.ixlavia.vocational.mvp.ui.activity.UserInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the personal information screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = UserInfoModule.class, dependencies = AppComponent.class)
public interface UserInfoComponent {
    /**
     * Populates members in place and returns nothing. Call it after build.
     */
    void inject(UserInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserInfoContract.View view);

        /**
         * Must be set before build, or build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        UserInfoComponent build();
    }
}
