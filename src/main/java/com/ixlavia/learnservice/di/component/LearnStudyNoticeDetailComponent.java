/*
 * Activity-scoped Dagger component that injects LearnStudyNoticeDetailActivity, using
 * LearnStudyNoticeDetailModule and whatever AppComponent exposes. It uses Dagger's default
 * builder.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnStudyNoticeDetailModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnStudyNoticeDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnStudyNoticeDetailModule.class, dependencies = AppComponent.class)
public interface LearnStudyNoticeDetailComponent {
    void inject(LearnStudyNoticeDetailActivity activity);
}
