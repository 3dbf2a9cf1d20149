/*
 * Dagger graph for ElectivtVideoFragment: build() joins ElectivtVideoModule with the app-wide
 * AppComponent, and inject() fills the fragment's fields in fragment scope.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ElectivtVideoModule;
import com.ixlavia.vocational.mvp.contract.ElectivtVideoContract;
import com.ixlavia.vocational.mvp.ui.fragment.ElectivtVideoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ElectivtVideoModule.class, dependencies = AppComponent.class)
public interface ElectivtVideoComponent {
    void inject(ElectivtVideoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(ElectivtVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ElectivtVideoComponent build();
    }
}
