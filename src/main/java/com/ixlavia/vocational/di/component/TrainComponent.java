package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.TrainModule;
import com.ixlavia.vocational.mvp.contract.TrainContract;
import com.ixlavia.vocational.mvp.ui.fragment.TrainFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the enterprise training page, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@FragmentScope
@Component(modules = TrainModule.class, dependencies = AppComponent.class)
public interface TrainComponent {
    void inject(TrainFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TrainContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainComponent build();
    }
}
