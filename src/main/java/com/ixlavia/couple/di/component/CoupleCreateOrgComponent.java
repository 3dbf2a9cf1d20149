/*
 * A Dagger component, scoped to one activity, that joins objects exposed by AppComponent with the
 * model binding from CoupleCreateOrgModule and the view passed to its builder.
 */
package com.ixlavia.couple.di.component;

import com.ixlavia.couple.di.module.CoupleCreateOrgModule;
import com.ixlavia.couple.mvp.contract.CoupleCreateOrgContract;
import com.ixlavia.couple.mvp.ui.activity.CoupleCreateOrgActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoupleCreateOrgModule.class)
public interface CoupleCreateOrgComponent {
    /**
     * Fills the activity's injectable fields from this graph, so each requested type is resolved
     * from the view, the module or AppComponent.
     */
    void inject(CoupleCreateOrgActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(CoupleCreateOrgContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Dagger's generated build throws IllegalStateException if view or appComponent was not
         * set first.
         */
        CoupleCreateOrgComponent build();
    }
}
