/*
 * A Dagger component living for one activity scope; it resolves requests from AppComponent's
 * exposed objects, CouplePublicAccountModule's model binding and the view given to the builder.
 */
package com.ixlavia.couple.di.component;

import com.ixlavia.couple.di.module.CouplePublicAccountModule;
import com.ixlavia.couple.mvp.contract.CouplePublicAccountContract;
import com.ixlavia.couple.mvp.ui.activity.CouplePublicAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CouplePublicAccountModule.class)
public interface CouplePublicAccountComponent {
    /**
     * Injects CouplePublicAccountActivity's annotated fields from this graph.
     */
    void inject(CouplePublicAccountActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CouplePublicAccountContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Throws IllegalStateException if view or appComponent is missing, following Dagger's
         * builder rules.
         */
        CouplePublicAccountComponent build();
    }
}
