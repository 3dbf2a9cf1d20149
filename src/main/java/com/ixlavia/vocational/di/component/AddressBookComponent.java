/*
 * Dagger graph for AddressBookActivity: build() joins AddressBookModule with the app-wide
 * AppComponent, and inject() fills the activity's fields.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.AddressBookModule;
import com.ixlavia.vocational.mvp.contract.AddressBookContract;
import com.ixlavia.vocational.mvp.ui.activity.AddressBookActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressBookModule.class, dependencies = AppComponent.class)
public interface AddressBookComponent {
    void inject(AddressBookActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view injectable for the module's providers; build() fails unless
         * appComponent() was also called.
         */
        @BindsInstance
        Builder view(AddressBookContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddressBookComponent build();
    }
}
