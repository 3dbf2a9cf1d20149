/*
 * Dagger builds this graph from OperateCollegeModule and the provisions of AppComponent. The view
 * comes in through the builder, not through a module.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.OperateCollegeModule;
import com.ixlavia.vocational.mvp.contract.OperateCollegeContract;
import com.ixlavia.vocational.mvp.ui.activity.OperateCollegeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the operated college host, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = OperateCollegeModule.class, dependencies = AppComponent.class)
public interface OperateCollegeComponent {
    /**
     * Injects only the given activity, and only once the component is built.
     */
    void inject(OperateCollegeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OperateCollegeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not set first.
         */
        OperateCollegeComponent build();
    }
}
