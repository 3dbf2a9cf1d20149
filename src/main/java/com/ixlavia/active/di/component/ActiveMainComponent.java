/*
 * Defines the dependency graph for ActiveMainFragment. The builder takes the fragment's view and
 * the shared AppComponent, ActiveMainModule binds the model, and inject fills the fragment's
 * @Inject members.
 */
package com.ixlavia.active.di.component;

import com.ixlavia.active.di.module.ActiveMainModule;
import com.ixlavia.active.mvp.contract.ActiveMainContract;
import com.ixlavia.active.mvp.ui.fragment.ActiveMainFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = ActiveMainModule.class, dependencies = AppComponent.class)
public interface ActiveMainComponent {
    void inject(ActiveMainFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Anything inside this graph that requests ActiveMainContract.View receives this exact
         * object.
         */
        @BindsInstance
        Builder view(ActiveMainContract.View view);

        Builder appComponent(AppComponent appComponent);

        ActiveMainComponent build();
    }

}
