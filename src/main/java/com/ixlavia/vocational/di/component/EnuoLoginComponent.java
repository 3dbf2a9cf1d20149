/*
 * Dagger graph for EnuoLoginActivity: build() joins EnuoLoginModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.EnuoLoginModule;
import com.ixlavia.vocational.mvp.contract.EnuoLoginContract;
import com.ixlavia.vocational.mvp.ui.activity.EnuoLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EnuoLoginModule.class, dependencies = AppComponent.class)
public interface EnuoLoginComponent {
    void inject(EnuoLoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance for the module's providers; build() fails unless appComponent()
         * was also supplied.
         */
        @BindsInstance
        Builder view(EnuoLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnuoLoginComponent build();
    }
}
