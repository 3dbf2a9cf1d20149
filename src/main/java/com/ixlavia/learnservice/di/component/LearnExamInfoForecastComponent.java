/*
 * Activity-scoped Dagger component that injects LearnExamInfoForecastActivity. The view comes from
 * the builder, the Model from LearnExamInfoForecastModule's binding, and shared objects from
 * AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamInfoForecastModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamInfoForecastContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamInfoForecastActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamInfoForecastModule.class, dependencies = AppComponent.class)
public interface LearnExamInfoForecastComponent {
    void inject(LearnExamInfoForecastActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the view as a graph instance, replacing a view-holding module; null is
         * rejected.
         */
        @BindsInstance
        LearnExamInfoForecastComponent.Builder view(LearnExamInfoForecastContract.View view);

        LearnExamInfoForecastComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both view and appComponent were supplied.
         */
        LearnExamInfoForecastComponent build();
    }
}
