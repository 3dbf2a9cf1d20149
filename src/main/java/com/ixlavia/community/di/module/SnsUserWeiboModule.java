/*
 * Keeps the view passed in and binds it to SnsUserWeiboContract.View, and binds an injected
 * SnsUserWeiboModel to SnsUserWeiboContract.Model. Both bindings use fragment scope, so one
 * instance of each is kept per fragment component.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsUserWeiboContract;
import com.ixlavia.community.mvp.model.SnsUserWeiboModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SnsUserWeiboModule {
    private SnsUserWeiboContract.View view;

    public SnsUserWeiboModule(SnsUserWeiboContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SnsUserWeiboContract.View provideSnsUserWeiboView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SnsUserWeiboContract.Model provideSnsUserWeiboModel(SnsUserWeiboModel model) {
        return model;
    }
}
