package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.InvokeStudyFaceModule;
import com.ixlavia.vocational.mvp.contract.InvokeStudyFaceContract;
import com.ixlavia.vocational.mvp.ui.activity.InvokeStudyFaceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the face study check, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@ActivityScope
@Component(modules = InvokeStudyFaceModule.class, dependencies = AppComponent.class)
public interface InvokeStudyFaceComponent {
    void inject(InvokeStudyFaceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(InvokeStudyFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        InvokeStudyFaceComponent build();
    }
}
