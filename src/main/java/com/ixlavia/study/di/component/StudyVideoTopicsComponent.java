/*
 * Dagger component that injects StudyVideoTopicsActivity with activity-scoped objects, drawn from
 * StudyVideoTopicsModule's model binding, the view handed to the builder and AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyVideoTopicsModule;
import com.ixlavia.study.mvp.contract.StudyVideoTopicsContract;
import com.ixlavia.study.mvp.ui.activity.StudyVideoTopicsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyVideoTopicsModule.class, dependencies = AppComponent.class)
public interface StudyVideoTopicsComponent {
    void inject(StudyVideoTopicsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyVideoTopicsContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Activity-scoped bindings are created once per returned instance and shared by everything
         * that instance injects.
         */
        StudyVideoTopicsComponent build();
    }
}
