/*
 * Gives Dagger the post detail screen's View and Model under activity scope: the View is the
 * constructor argument, and the Model is the injected SnsPostDetailModel.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsPostDetailContract;
import com.ixlavia.community.mvp.model.SnsPostDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 帖子详情
 */
@Module
public class SnsPostDetailModule {

    /**
     * Stored unchanged, so a null View only surfaces when the View binding is requested.
     */
    private SnsPostDetailContract.View view;

    public SnsPostDetailModule(SnsPostDetailContract.View view){
        this.view = view;
    }


    @ActivityScope
    @Provides
    SnsPostDetailContract.View provideSnsPostDetailView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsPostDetailContract.Model provideSnsPostDetailModel(SnsPostDetailModel model){
        return model;
    }
}
