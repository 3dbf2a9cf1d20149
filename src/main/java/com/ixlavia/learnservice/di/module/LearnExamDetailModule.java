/*
 * Dagger module that carries a LearnExamDetailContract.View given at construction. It provides
 * that view, and LearnExamDetailModel as the Model, cached per activity-scoped component.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamDetailContract;
import com.ixlavia.learnservice.mvp.model.LearnExamDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnExamDetailModule {
    /**
     * Held for the view provider; it is whatever the constructor was given.
     */
    private LearnExamDetailContract.View view;

    /**
     * 构建LearnExamDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnExamDetailModule(LearnExamDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnExamDetailContract.View provideLearnExamDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnExamDetailContract.Model provideLearnExamDetailModel(LearnExamDetailModel model) {
        return model;
    }
}
