/*
 * Activity-scoped Dagger component that injects LearnStudyNoticeActivity, using StudyNoticeModule
 * and the objects AppComponent exposes.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.StudyNoticeModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnStudyNoticeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = StudyNoticeModule.class, dependencies = AppComponent.class)
public interface StudyNoticeComponent {
    void inject(LearnStudyNoticeActivity activity);
}
