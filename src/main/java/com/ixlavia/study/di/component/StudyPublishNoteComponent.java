/*
 * Dagger component with activity scope that injects StudyPublishNoteActivity, drawing on
 * StudyPublishNoteModule and what AppComponent exposes. The builder binds the screen's contract
 * view as an instance; build() needs both the view and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyPublishNoteModule;
import com.ixlavia.study.mvp.contract.StudyPublishNoteContract;
import com.ixlavia.study.mvp.ui.activity.StudyPublishNoteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyPublishNoteModule.class, dependencies = AppComponent.class)
public interface StudyPublishNoteComponent {
    void inject(StudyPublishNoteActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyPublishNoteContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyPublishNoteComponent build();
    }
}
