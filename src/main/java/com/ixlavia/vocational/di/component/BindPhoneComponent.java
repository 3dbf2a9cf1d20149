/*
 * Dagger graph for BindPhoneActivity: build() joins BindPhoneModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.BindPhoneModule;
import com.ixlavia.vocational.mvp.contract.BindPhoneContract;
import com.ixlavia.vocational.mvp.ui.activity.BindPhoneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindPhoneModule.class, dependencies = AppComponent.class)
public interface BindPhoneComponent {
    void inject(BindPhoneActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance for the module's providers; build() fails unless appComponent()
         * was also supplied.
         */
        @BindsInstance
        Builder view(BindPhoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindPhoneComponent build();
    }
}
