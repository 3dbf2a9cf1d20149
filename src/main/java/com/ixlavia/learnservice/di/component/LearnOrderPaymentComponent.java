/*
 * Fragment-scoped Dagger component that injects LearnOrderPaymentFragment. The view comes from the
 * builder, the Model from LearnOrderPaymentModule, and shared objects from AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnOrderPaymentModule;
import com.ixlavia.learnservice.mvp.contract.LearnOrderPaymentContract;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnOrderPaymentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = LearnOrderPaymentModule.class, dependencies = AppComponent.class)
public interface LearnOrderPaymentComponent {
    void inject(LearnOrderPaymentFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view into the graph; passing null fails.
         */
        @BindsInstance
        LearnOrderPaymentComponent.Builder view(LearnOrderPaymentContract.View view);

        LearnOrderPaymentComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent is missing when called.
         */
        LearnOrderPaymentComponent build();
    }
}
