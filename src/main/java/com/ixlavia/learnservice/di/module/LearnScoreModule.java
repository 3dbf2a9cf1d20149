/*
 * Dagger module that carries a LearnScoreContract.View from its constructor. It is
 * LearnScoreComponent's only source of the view, and it also provides LearnScoreModel as the
 * Model.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnScoreContract;
import com.ixlavia.learnservice.mvp.model.LearnScoreModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnScoreModule {
    /**
     * Set once by the constructor and handed out as-is.
     */
    private LearnScoreContract.View view;

    /**
     * 构建LearnScoreModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnScoreModule(LearnScoreContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnScoreContract.View provideLearnScoreView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnScoreContract.Model provideLearnScoreModel(LearnScoreModel model) {
        return model;
    }
}
