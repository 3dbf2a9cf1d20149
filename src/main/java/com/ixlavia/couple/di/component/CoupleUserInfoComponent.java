/*
 * An activity-scoped Dagger component wiring the view from its builder, CoupleUserInfoModule's
 * model binding and objects exposed by AppComponent.
 */
package com.ixlavia.couple.di.component;

import com.ixlavia.couple.di.module.CoupleUserInfoModule;
import com.ixlavia.couple.mvp.contract.CoupleUserInfoContract;
import com.ixlavia.couple.mvp.ui.activity.CoupleUserInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoupleUserInfoModule.class)
public interface CoupleUserInfoComponent {
    /**
     * Fills CoupleUserInfoActivity's injected fields from this graph.
     */
    void inject(CoupleUserInfoActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CoupleUserInfoContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Both view and appComponent must be set first, or Dagger's generated build throws
         * IllegalStateException.
         */
        CoupleUserInfoComponent build();
    }
}
