/*
 * Supplies the recommended topic screen's View and Model to Dagger under activity scope: the View
 * is the constructor argument, and the Model is the injected SnsRecommendTopicModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsRecommendTopicContract;
import com.ixlavia.community.mvp.model.SnsRecommendTopicModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 推荐话题
 */
@Module
public class SnsRecommendTopicModule {

    /**
     * Stored unchanged, so a null View only fails once its binding is requested.
     */
    private SnsRecommendTopicContract.View view;

    public SnsRecommendTopicModule(SnsRecommendTopicContract.View view){
        this.view = view;
    }


    @ActivityScope
    @Provides
    SnsRecommendTopicContract.View provideRecommendTopicListView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsRecommendTopicContract.Model provideRecommendTopicListModel(SnsRecommendTopicModel model){
        return model;
    }
}
