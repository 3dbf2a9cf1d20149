/*
 * Supplies the LearnTextBookFirmOrder View and Model contracts to a Dagger component scoped to a
 * single activity.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnTextBookFirmOrderContract;
import com.ixlavia.learnservice.mvp.model.LearnTextBookFirmOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnTextBookFirmOrderModule {
    private LearnTextBookFirmOrderContract.View view;

    /**
     * 构建LearnTextBookFirmOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnTextBookFirmOrderModule(LearnTextBookFirmOrderContract.View view) {
        this.view = view;
    }

    /**
     * Under the activity scope, every injection inside one component receives this same View. The
     * component must carry the matching scope annotation, or Dagger fails at compile time.
     */
    @ActivityScope
    @Provides
    LearnTextBookFirmOrderContract.View provideLearnTextBookFirmOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnTextBookFirmOrderContract.Model provideLearnTextBookFirmOrderModel(LearnTextBookFirmOrderModel model) {
        return model;
    }
}
