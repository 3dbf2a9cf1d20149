/*
 * Dagger module that holds a LearnAddressContract.View given at construction. It exposes that
 * view, and LearnAddressModel as the contract's Model, both cached per activity-scoped component.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnAddressContract;
import com.ixlavia.learnservice.mvp.model.LearnAddressModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnAddressModule {
    /**
     * Whatever the constructor received; the provider below hands out exactly this reference.
     */
    private LearnAddressContract.View view;

    /**
     * 构建LearnAddressModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnAddressModule(LearnAddressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnAddressContract.View provideLearnAddressView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnAddressContract.Model provideLearnAddressModel(LearnAddressModel model) {
        return model;
    }
}
