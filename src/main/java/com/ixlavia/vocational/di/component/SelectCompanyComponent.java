/*
 * Dagger generates the builder and the injector. SelectCompanyModule, AppComponent's provisions
 * and the bound view feed the activity's @Inject members.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.SelectCompanyModule;
import com.ixlavia.vocational.mvp.contract.SelectCompanyContract;
import com.ixlavia.vocational.mvp.ui.activity.SelectCompanyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the company picker, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = SelectCompanyModule.class, dependencies = AppComponent.class)
public interface SelectCompanyComponent {
    void inject(SelectCompanyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SelectCompanyContract.View view);

        /**
         * Only provision methods on AppComponent are visible here, not the bindings inside its
         * modules.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Checks that both setters ran before returning.
         */
        SelectCompanyComponent build();
    }
}
