package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.InvokeStudyVideoModule;
import com.ixlavia.vocational.mvp.contract.InvokeStudyVideoContract;
import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the recorded-video study check, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@ActivityScope
@Component(modules = InvokeStudyVideoModule.class, dependencies = AppComponent.class)
public interface InvokeStudyVideoComponent {
    void inject(InvokeStudyVideoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InvokeStudyVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvokeStudyVideoComponent build();
    }
}
