/*
 * Activity-scoped Dagger component that fills a LiveTutoringActivity using AppComponent's bindings
 * plus LiveTutoringModule.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveTutoringModule;
import com.ixlavia.live.mvp.contract.LiveTutoringContract;
import com.ixlavia.live.mvp.ui.activity.LiveTutoringActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LiveTutoringModule.class, dependencies = AppComponent.class)
public interface LiveTutoringComponent {
    void inject(LiveTutoringActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes a bound instance in the graph; both this and appComponent
         * must be set before build succeeds.
         */
        @BindsInstance
        LiveTutoringComponent.Builder view(LiveTutoringContract.View view);

        LiveTutoringComponent.Builder appComponent(AppComponent appComponent);

        LiveTutoringComponent build();
    }
}
