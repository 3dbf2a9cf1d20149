/*
 * Supplies the assign-name screen's dependencies to Dagger. It returns the View given to its
 * constructor and binds the contract Model to an injected ActivityAssignNameModel, with each
 * cached per activity scope.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;
import com.ixlavia.im.mvp.model.ActivityAssignNameModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityAssignNameModule {
    /**
     * Returned unchanged by provideActivityAssignNameView. A null here is caught only later, when
     * the View factory checks it.
     */
    private ActivityAssignNameContract.View view;

    /**
     * 构建ActivityAssignNameModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ActivityAssignNameModule(ActivityAssignNameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ActivityAssignNameContract.View provideActivityAssignNameView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ActivityAssignNameContract.Model provideActivityAssignNameModel(ActivityAssignNameModel model) {
        return model;
    }
}
