/*
 * Fragment-scoped Dagger component that injects LearnBillFragment from LearnBillModule and
 * AppComponent. The builder binds the fragment's LearnBillContract.View with @BindsInstance, and
 * build fails unless both the view and the app component were given.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnBillModule;
import com.ixlavia.learnservice.mvp.contract.LearnBillContract;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnBillFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = LearnBillModule.class, dependencies = AppComponent.class)
public interface LearnBillComponent {
    void inject(LearnBillFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LearnBillComponent.Builder view(LearnBillContract.View view);

        LearnBillComponent.Builder appComponent(AppComponent appComponent);

        LearnBillComponent build();
    }
}
