/*
 * Dagger graph for ElectiveVideoActivity: build() joins ElectiveVideoModule with the app-wide
 * AppComponent, and inject() fills the activity's fields in activity scope.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ElectiveVideoModule;
import com.ixlavia.vocational.mvp.contract.ElectiveVideoContract;
import com.ixlavia.vocational.mvp.ui.activity.ElectiveVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ElectiveVideoModule.class, dependencies = AppComponent.class)
public interface ElectiveVideoComponent {
    void inject(ElectiveVideoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(ElectiveVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ElectiveVideoComponent build();
    }
}
