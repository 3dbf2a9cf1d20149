/*
 * An activity-scoped Dagger component whose graph merges AppComponent's exposed dependencies,
 * CoupleOrgSelectionModule's model binding and the view handed to the builder.
 */
package com.ixlavia.couple.di.component;

import com.ixlavia.couple.di.module.CoupleOrgSelectionModule;
import com.ixlavia.couple.mvp.contract.CoupleOrgSelectionContract;
import com.ixlavia.couple.mvp.ui.activity.CoupleOrgSelectionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoupleOrgSelectionModule.class)
public interface CoupleOrgSelectionComponent {
    /**
     * Populates the activity's injected members from this graph.
     */
    void inject(CoupleOrgSelectionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CoupleOrgSelectionContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Fails with IllegalStateException unless both view and appComponent have been supplied,
         * as Dagger requires for bound instances and dependencies.
         */
        CoupleOrgSelectionComponent build();
    }
}
