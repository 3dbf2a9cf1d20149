/*
 * Provides the StudyNotice View and Model contracts to an activity-scoped Dagger component, which
 * feeds the presenter.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.StudyNoticeContract;
import com.ixlavia.learnservice.mvp.model.StudyNoticeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class StudyNoticeModule {
    private StudyNoticeContract.View view;

    /**
     * 构建StudyNoticeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public StudyNoticeModule(StudyNoticeContract.View view) {
        // Must be a non-null View, because the provider below returns it unchanged.
        this.view = view;
    }

    @ActivityScope
    @Provides
    StudyNoticeContract.View provideStudyNoticeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    StudyNoticeContract.Model provideStudyNoticeModel(StudyNoticeModel model) {
        return model;
    }
}
