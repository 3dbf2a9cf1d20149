/*
 * A Dagger component for one activity scope, combining AppComponent's exposed objects with
 * CoupleOrgJoinModule's model binding and the supplied view.
 */
package com.ixlavia.couple.di.component;

import com.ixlavia.couple.di.module.CoupleOrgJoinModule;
import com.ixlavia.couple.mvp.contract.CoupleOrgJoinContract;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgJoinActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoupleOrgJoinModule.class)
public interface CoupleOrgJoinComponent {
    /**
     * Injects CoupleOrgJoinActivity from this graph.
     */
    void inject(CoupleOrgJoinActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CoupleOrgJoinContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Both builder calls above are required; Dagger's build throws IllegalStateException when
         * either one is skipped.
         */
        CoupleOrgJoinComponent build();
    }
}
