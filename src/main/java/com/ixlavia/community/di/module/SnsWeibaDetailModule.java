/*
 * Binds the view given at construction and an injected SnsWeibaDetailModel to the
 * SnsWeibaDetailContract interfaces under activity scope. A component of that scope reuses each
 * bound instance, and the graph must be able to supply the concrete model.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeibaDetailContract;
import com.ixlavia.community.mvp.model.SnsWeibaDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SnsWeibaDetailModule {
    private SnsWeibaDetailContract.View view;

    public SnsWeibaDetailModule(SnsWeibaDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SnsWeibaDetailContract.View provideWeibaDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SnsWeibaDetailContract.Model provideWeibaDetailModel(SnsWeibaDetailModel model) {
        return model;
    }
}
