/*
 * Dagger graph for ElectiveFragment: build() joins ElectiveModule with the app-wide AppComponent,
 * and inject() fills the fragment's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ElectiveModule;
import com.ixlavia.vocational.mvp.contract.ElectiveContract;
import com.ixlavia.vocational.mvp.ui.fragment.ElectiveFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ElectiveModule.class, dependencies = AppComponent.class)
public interface ElectiveComponent {
    void inject(ElectiveFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance for the module's providers; build() fails unless appComponent()
         * was also supplied.
         */
        @BindsInstance
        Builder view(ElectiveContract.View view);

        Builder appComponent(AppComponent appComponent);

        ElectiveComponent build();
    }
}
