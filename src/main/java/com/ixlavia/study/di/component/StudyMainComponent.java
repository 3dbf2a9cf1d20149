/*
 * Dagger component with activity scope that injects StudyMainActivity from StudyMainModule and
 * what AppComponent exposes. Its builder binds the screen's contract view, and build() needs both
 * view and appComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyMainModule;
import com.ixlavia.study.mvp.contract.StudyMainContract;
import com.ixlavia.study.mvp.ui.activity.StudyMainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyMainModule.class, dependencies = AppComponent.class)
public interface StudyMainComponent {
    void inject(StudyMainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyMainContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyMainComponent build();
    }
}
