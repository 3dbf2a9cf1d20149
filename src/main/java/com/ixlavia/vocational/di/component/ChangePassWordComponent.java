/*
 * Dagger graph for ChangePassWordActivity: build() joins ChangePassWordModule with the app-wide
 * AppComponent, and inject() fills the activity's fields in activity scope.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ChangePassWordModule;
import com.ixlavia.vocational.mvp.contract.ChangePassWordContract;
import com.ixlavia.vocational.mvp.ui.activity.ChangePassWordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePassWordModule.class, dependencies = AppComponent.class)
public interface ChangePassWordComponent {
    void inject(ChangePassWordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(ChangePassWordContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangePassWordComponent build();
    }
}
