/*
 * Provides the LearnTextbookList View and Model contracts to an activity-scoped Dagger component,
 * which hands them to the presenter.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookListContract;
import com.ixlavia.learnservice.mvp.model.LearnTextbookListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnTextbookListModule {
    private LearnTextbookListContract.View view;

    /**
     * 构建LearnTextbookListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnTextbookListModule(LearnTextbookListContract.View view) {
        // The View handed in here is the only source for the View binding below, so it must not be
        // null.
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnTextbookListContract.View provideLearnTextbookListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnTextbookListContract.Model provideLearnTextbookListModel(LearnTextbookListModel model) {
        return model;
    }
}
