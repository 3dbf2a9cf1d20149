/*
 * Binds the weibo-detail view, taken in the constructor, and an injected SnsWeiboDetailModel to
 * the SnsWeiboDetailContract interfaces. Both bindings are activity-scoped, so one component keeps
 * a single instance of each.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeiboDetailContract;
import com.ixlavia.community.mvp.model.SnsWeiboDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SnsWeiboDetailModule {
    private SnsWeiboDetailContract.View view;

    public SnsWeiboDetailModule(SnsWeiboDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SnsWeiboDetailContract.View provideSnsWeiboDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsWeiboDetailContract.Model provideSnsWeiboDetailModel(SnsWeiboDetailModel model) {
        return model;
    }
}
