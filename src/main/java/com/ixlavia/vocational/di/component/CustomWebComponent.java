/*
 * Dagger graph for CustomWebActivity: build() joins CustomWebModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.CustomWebModule;
import com.ixlavia.vocational.mvp.contract.CustomWebContract;
import com.ixlavia.vocational.mvp.ui.activity.CustomWebActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CustomWebModule.class, dependencies = AppComponent.class)
public interface CustomWebComponent {
    void inject(CustomWebActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance for the module's providers; build() fails unless appComponent()
         * was also supplied.
         */
        @BindsInstance
        Builder view(CustomWebContract.View view);

        Builder appComponent(AppComponent appComponent);

        CustomWebComponent build();
    }
}
