/*
 * Dagger component with activity scope that injects StudySectionActivity from StudySectionModule
 * and what AppComponent exposes. Its builder binds the screen's contract view, and build() needs
 * both view and appComponent set.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudySectionModule;
import com.ixlavia.study.mvp.contract.StudySectionContract;
import com.ixlavia.study.mvp.ui.activity.StudySectionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudySectionModule.class, dependencies = AppComponent.class)
public interface StudySectionComponent {
    void inject(StudySectionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudySectionContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudySectionComponent build();
    }
}
