/*
 * Dagger component with activity scope that fills StudyMarkerActivity's injected fields from
 * StudyMarkerModule plus AppComponent. The builder binds the contract view as an instance; view
 * and appComponent must both be set before build().
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyMarkerModule;
import com.ixlavia.study.mvp.contract.StudyMarkerContract;
import com.ixlavia.study.mvp.ui.activity.StudyMarkerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyMarkerModule.class, dependencies = AppComponent.class)
public interface StudyMarkerComponent {
    void inject(StudyMarkerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyMarkerContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyMarkerComponent build();
    }
}
