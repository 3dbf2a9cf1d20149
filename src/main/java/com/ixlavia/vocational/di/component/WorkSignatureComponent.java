/*
 * Dagger generates this component. Each build creates a fresh set of activity-scoped objects drawn
 * from WorkSignatureModule and AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.WorkSignatureModule;
import com.ixlavia.vocational.mvp.contract.WorkSignatureContract;
import com.ixlavia.vocational.mvp.ui.activity.WorkSignatureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the work signature screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = WorkSignatureModule.class, dependencies = AppComponent.class)
public interface WorkSignatureComponent {
    /**
     * Call once the component is built.
     */
    void inject(WorkSignatureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the view injectable anywhere in this graph. It must be non-null.
         */
        @BindsInstance
        Builder view(WorkSignatureContract.View view);

        Builder appComponent(AppComponent appComponent);

        WorkSignatureComponent build();
    }
}
