/*
 * Binds the LearnStudyNoticeDetail View and Model contracts into an activity-scoped Dagger
 * component, so that component's presenter can be injected with both.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnStudyNoticeDetailContract;
import com.ixlavia.learnservice.mvp.model.LearnStudyNoticeDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnStudyNoticeDetailModule {
    /**
     * Set once by the constructor. Build the module with a non-null View, because Dagger rejects a
     * null from a provider that is not marked nullable.
     */
    private LearnStudyNoticeDetailContract.View view;

    /**
     * 构建LearnStudyNoticeDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnStudyNoticeDetailModule(LearnStudyNoticeDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnStudyNoticeDetailContract.View provideLearnStudyNoticeDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnStudyNoticeDetailContract.Model provideLearnStudyNoticeDetailModel(LearnStudyNoticeDetailModel model) {
        return model;
    }
}
