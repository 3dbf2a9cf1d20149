/*
 * Dagger graph for BindXueJiActivity: build() joins BindXueJiModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.BindXueJiModule;
import com.ixlavia.vocational.mvp.contract.BindXueJiContract;
import com.ixlavia.vocational.mvp.ui.activity.BindXueJiActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = BindXueJiModule.class, dependencies = AppComponent.class)
public interface BindXueJiComponent {
    void inject(BindXueJiActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance for the module's providers; build() fails unless appComponent()
         * was also supplied.
         */
        @BindsInstance
        Builder view(BindXueJiContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindXueJiComponent build();
    }
}
