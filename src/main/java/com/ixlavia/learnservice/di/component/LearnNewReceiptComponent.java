/*
 * Fragment-scoped Dagger component that injects LearnNewReceiptFragment. It combines the
 * builder-supplied view, the Model binding from LearnNewReceiptModule, and what AppComponent
 * exposes.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnNewReceiptModule;
import com.ixlavia.learnservice.mvp.contract.LearnNewReceiptContract;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnNewReceiptFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = LearnNewReceiptModule.class, dependencies = AppComponent.class)
public interface LearnNewReceiptComponent {
    void inject(LearnNewReceiptFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view instance into the graph; null is rejected.
         */
        @BindsInstance
        LearnNewReceiptComponent.Builder view(LearnNewReceiptContract.View view);

        LearnNewReceiptComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or appComponent was not set before building.
         */
        LearnNewReceiptComponent build();
    }
}
