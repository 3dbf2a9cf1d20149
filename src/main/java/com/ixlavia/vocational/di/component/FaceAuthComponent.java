/*
 * Dagger component that injects FaceAuthActivity from FaceAuthModule plus the app-wide
 * AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.FaceAuthModule;
import com.ixlavia.vocational.mvp.contract.FaceAuthContract;
import com.ixlavia.vocational.mvp.ui.activity.FaceAuthActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the face enrolment screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = FaceAuthModule.class, dependencies = AppComponent.class)
public interface FaceAuthComponent {
    void inject(FaceAuthActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FaceAuthContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either builder method was skipped.
         */
        FaceAuthComponent build();
    }
}
