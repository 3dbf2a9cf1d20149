/*
 * Defines the dependency graph for ActiveDetailsActivity. The builder takes the activity's view
 * and the shared AppComponent, ActiveDetailsModule binds the model, and inject fills the
 * activity's @Inject members at activity scope.
 */
package com.ixlavia.active.di.component;

import com.ixlavia.active.di.module.ActiveDetailsModule;
import com.ixlavia.active.mvp.contract.ActiveDetailsContract;
import com.ixlavia.active.mvp.ui.activity.ActiveDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ActiveDetailsModule.class, dependencies = AppComponent.class)
public interface ActiveDetailsComponent {
    void inject(ActiveDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Anything inside this graph that requests ActiveDetailsContract.View receives this exact
         * object.
         */
        @BindsInstance
        Builder view(ActiveDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        ActiveDetailsComponent build();
    }

}
