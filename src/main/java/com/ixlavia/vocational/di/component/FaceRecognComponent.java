/*
 * Dagger component that injects FaceRecognActivity, taking bindings from FaceRecognModule and the
 * shared AppComponent.
 */
package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.FaceRecognModule;
import com.ixlavia.vocational.mvp.contract.FaceRecognContract;
import com.ixlavia.vocational.mvp.ui.activity.FaceRecognActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the face check screen, scoped to its lifetime.
 */
@ActivityScope
@Component(modules = FaceRecognModule.class, dependencies = AppComponent.class)
public interface FaceRecognComponent {
    void inject(FaceRecognActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FaceRecognContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both setters are required; a missing one makes this throw IllegalStateException.
         */
        FaceRecognComponent build();
    }
}
