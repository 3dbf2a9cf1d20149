/*
 * Dagger component with activity scope that injects StudyShareResourceActivity, drawing on
 * StudyShareResourceModule and what AppComponent exposes. The builder binds the screen's contract
 * view as an instance, and build() needs both that view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyShareResourceModule;
import com.ixlavia.study.mvp.contract.StudyShareResourceContract;
import com.ixlavia.study.mvp.ui.activity.StudyShareResourceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyShareResourceModule.class, dependencies = AppComponent.class)
public interface StudyShareResourceComponent {
    void inject(StudyShareResourceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyShareResourceContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyShareResourceComponent build();
    }
}
