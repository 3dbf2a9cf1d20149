/*
 * Dagger module that keeps a LearnEditAddressContract.View passed to its constructor. It provides
 * that view, and LearnEditAddressModel as the contract's Model, once per activity-scoped
 * component.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnEditAddressContract;
import com.ixlavia.learnservice.mvp.model.LearnEditAddressModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnEditAddressModule {
    /**
     * Set only by the constructor; returned unchanged by the view provider.
     */
    private LearnEditAddressContract.View view;

    /**
     * 构建LearnEditAddressModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnEditAddressModule(LearnEditAddressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnEditAddressContract.View provideLearnEditAddressView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnEditAddressContract.Model provideLearnEditAddressModel(LearnEditAddressModel model) {
        return model;
    }
}
