/*
 * Activity-scoped Dagger component that injects LearnOrderSonBillActivity. It combines the
 * builder-supplied view, LearnOrderSonBillModule's Model binding and AppComponent's exports.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnOrderSonBillModule;
import com.ixlavia.learnservice.mvp.contract.LearnOrderSonBillContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderSonBillActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnOrderSonBillModule.class, dependencies = AppComponent.class)
public interface LearnOrderSonBillComponent {
    void inject(LearnOrderSonBillActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph directly; null is rejected.
         */
        @BindsInstance
        LearnOrderSonBillComponent.Builder view(LearnOrderSonBillContract.View view);

        LearnOrderSonBillComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both view and appComponent were set first.
         */
        LearnOrderSonBillComponent build();
    }
}
