/*
 * Dagger graph for BindCompanyActivity: build() joins BindCompanyModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.BindCompanyModule;
import com.ixlavia.vocational.mvp.contract.BindCompanyContract;
import com.ixlavia.vocational.mvp.ui.activity.BindCompanyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindCompanyModule.class, dependencies = AppComponent.class)
public interface BindCompanyComponent {
    void inject(BindCompanyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(BindCompanyContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindCompanyComponent build();
    }
}
