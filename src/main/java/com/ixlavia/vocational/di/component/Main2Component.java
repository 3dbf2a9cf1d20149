package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.Main2Module;
import com.ixlavia.vocational.mvp.contract.Main2Contract;
import com.ixlavia.vocational.mvp.ui.activity.Main2Activity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for Main2Activity, scoped to its lifetime. The builder binds the view, and the app
 * component supplies shared dependencies.
 */
@ActivityScope
@Component(modules = Main2Module.class, dependencies = AppComponent.class)
public interface Main2Component {
    void inject(Main2Activity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(Main2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        Main2Component build();
    }
}
