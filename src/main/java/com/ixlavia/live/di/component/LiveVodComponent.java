/*
 * Activity-scoped Dagger component that injects a LiveVodActivity from AppComponent and
 * LiveVodModule.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveVodModule;
import com.ixlavia.live.mvp.contract.LiveVodContract;
import com.ixlavia.live.mvp.ui.activity.LiveVodActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LiveVodModule.class, dependencies = AppComponent.class)
public interface LiveVodComponent {
    void inject(LiveVodActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance into the graph so that it can be injected; build throws
         * unless this and appComponent were both supplied.
         */
        @BindsInstance
        LiveVodComponent.Builder view(LiveVodContract.View view);

        LiveVodComponent.Builder appComponent(AppComponent appComponent);

        LiveVodComponent build();
    }
}
