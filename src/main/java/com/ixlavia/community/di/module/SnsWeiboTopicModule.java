/*
 * Binds the topic view passed to the constructor and an injected SnsWeiboTopicModel to the
 * SnsWeiboTopicContract interfaces. Both bindings are activity-scoped, so a single component
 * shares one instance of each, and the graph must be able to build the model.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeiboTopicContract;
import com.ixlavia.community.mvp.model.SnsWeiboTopicModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SnsWeiboTopicModule {
    private SnsWeiboTopicContract.View view;

    public SnsWeiboTopicModule(SnsWeiboTopicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SnsWeiboTopicContract.View provideWeiboTopicListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsWeiboTopicContract.Model provideWeiboTopicListModel(SnsWeiboTopicModel model) {
        return model;
    }
}
