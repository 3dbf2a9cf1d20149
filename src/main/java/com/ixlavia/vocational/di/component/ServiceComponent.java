package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.ServiceModule;
import com.ixlavia.vocational.mvp.contract.ServiceContract;
import com.ixlavia.vocational.mvp.ui.fragment.ServiceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for the service tab. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@FragmentScope
@Component(modules = ServiceModule.class, dependencies = AppComponent.class)
public interface ServiceComponent {
    void inject(ServiceFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ServiceContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServiceComponent build();
    }
}
