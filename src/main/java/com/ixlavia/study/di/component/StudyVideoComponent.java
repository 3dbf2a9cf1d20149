/*
 * Dagger component that injects StudyVideoActivity with activity-scoped objects, built from
 * StudyVideoModule's model binding, the view given to the builder and the objects AppComponent
 * exposes.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyVideoModule;
import com.ixlavia.study.mvp.contract.StudyVideoContract;
import com.ixlavia.study.mvp.ui.activity.StudyVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyVideoModule.class, dependencies = AppComponent.class)
public interface StudyVideoComponent {
    void inject(StudyVideoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this exact view instance, so anything injected with StudyVideoContract.View
         * receives it.
         */
        @BindsInstance
        Builder view(StudyVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyVideoComponent build();
    }
}
