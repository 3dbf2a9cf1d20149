/*
 * An activity-scoped Dagger component that serves injections from AppComponent's exposed objects,
 * CoupleWorkNoticeModule's model binding and the view bound through the builder.
 */
package com.ixlavia.couple.di.component;

import com.ixlavia.couple.di.module.CoupleWorkNoticeModule;
import com.ixlavia.couple.mvp.contract.CoupleWorkNoticeContract;
import com.ixlavia.couple.mvp.ui.activity.CoupleWorkNoticeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoupleWorkNoticeModule.class)
public interface CoupleWorkNoticeComponent {
    /**
     * Injects CoupleWorkNoticeActivity from this graph.
     */
    void inject(CoupleWorkNoticeActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CoupleWorkNoticeContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Dagger's generated build throws IllegalStateException when view or appComponent has not
         * been provided.
         */
        CoupleWorkNoticeComponent build();
    }
}
