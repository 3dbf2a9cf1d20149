package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.InvokeStudyCodeModule;
import com.ixlavia.vocational.mvp.contract.InvokeStudyCodeContract;
import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyCodeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the image-code study check, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@ActivityScope
@Component(modules = InvokeStudyCodeModule.class, dependencies = AppComponent.class)
public interface InvokeStudyCodeComponent {
    void inject(InvokeStudyCodeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InvokeStudyCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvokeStudyCodeComponent build();
    }
}
