/*
 * Dagger graph for CancelAccountActivity: build() joins CancelAccountModule with the app-wide
 * AppComponent, and inject() fills the activity's fields in activity scope.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CancelAccountModule;
import com.ixlavia.vocational.mvp.contract.CancelAccountContract;
import com.ixlavia.vocational.mvp.ui.activity.CancelAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CancelAccountModule.class, dependencies = AppComponent.class)
public interface CancelAccountComponent {
    void inject(CancelAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(CancelAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        CancelAccountComponent build();
    }
}
