/*
 * Activity-scoped Dagger component that injects LearnOrderLogisticsActivity. It takes the view
 * through its builder, the Model through LearnOrderLogisticsModule's binding, and shared objects
 * from AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnOrderLogisticsModule;
import com.ixlavia.learnservice.mvp.contract.LearnOrderLogisticsContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnOrderLogisticsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnOrderLogisticsModule.class, dependencies = AppComponent.class)
public interface LearnOrderLogisticsComponent {
    void inject(LearnOrderLogisticsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the view as an instance binding instead of through a module; null is rejected.
         */
        @BindsInstance
        LearnOrderLogisticsComponent.Builder view(LearnOrderLogisticsContract.View view);

        LearnOrderLogisticsComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both view and appComponent were provided.
         */
        LearnOrderLogisticsComponent build();
    }
}
