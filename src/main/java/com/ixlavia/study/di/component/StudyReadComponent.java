/*
 * Dagger component with activity scope that injects StudyReadActivity from StudyReadModule and
 * what AppComponent exposes. Its builder binds the screen's contract view, and build() needs both
 * view and appComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyReadModule;
import com.ixlavia.study.mvp.contract.StudyReadContract;
import com.ixlavia.study.mvp.ui.activity.StudyReadActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyReadModule.class, dependencies = AppComponent.class)
public interface StudyReadComponent {
    void inject(StudyReadActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyReadContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyReadComponent build();
    }
}
