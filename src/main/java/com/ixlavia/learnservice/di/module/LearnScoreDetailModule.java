/*
 * Dagger module that holds a LearnScoreDetailContract.View given at construction. It feeds that
 * view to LearnScoreDetailComponent and exposes LearnScoreDetailModel as the Model, both cached
 * per component.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnScoreDetailContract;
import com.ixlavia.learnservice.mvp.model.LearnScoreDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnScoreDetailModule {
    /**
     * Stored by the constructor and returned unchanged.
     */
    private LearnScoreDetailContract.View view;

    /**
     * 构建LearnScoreDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnScoreDetailModule(LearnScoreDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnScoreDetailContract.View provideLearnScoreDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnScoreDetailContract.Model provideLearnScoreDetailModel(LearnScoreDetailModel model) {
        return model;
    }
}
