package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.InfoCollectionModule;
import com.ixlavia.vocational.mvp.contract.InfoCollectionContract;
import com.ixlavia.vocational.mvp.ui.activity.InfoCollectionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the study evidence upload screen, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@ActivityScope
@Component(modules = InfoCollectionModule.class, dependencies = AppComponent.class)
public interface InfoCollectionComponent {
    void inject(InfoCollectionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InfoCollectionContract.View view);

        Builder appComponent(AppComponent appComponent);

        InfoCollectionComponent build();
    }
}
