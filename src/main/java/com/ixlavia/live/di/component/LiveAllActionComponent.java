/*
 * Activity-scoped Dagger component that fills a LiveAllActionActivity from AppComponent's bindings
 * plus LiveAllActionModule's model binding.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveAllActionModule;
import com.ixlavia.live.mvp.contract.LiveAllActionContract;
import com.ixlavia.live.mvp.ui.activity.LiveAllActionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LiveAllActionModule.class, dependencies = AppComponent.class)
public interface LiveAllActionComponent {
    void inject(LiveAllActionActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Puts the given view straight into the graph, so no module constructor has to carry it;
         * build throws if this or appComponent was not called first.
         */
        @BindsInstance
        LiveAllActionComponent.Builder view(LiveAllActionContract.View view);

        LiveAllActionComponent.Builder appComponent(AppComponent appComponent);

        LiveAllActionComponent build();
    }
}
