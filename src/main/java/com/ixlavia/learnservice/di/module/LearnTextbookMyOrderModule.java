/*
 * Provides the LearnTextbookMyOrder View and Model contracts for a Dagger component scoped to one
 * fragment.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookMyOrderContract;
import com.ixlavia.learnservice.mvp.model.LearnTextbookMyOrderModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnTextbookMyOrderModule {
    private LearnTextbookMyOrderContract.View view;

    /**
     * 构建LearnTextbookMyOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnTextbookMyOrderModule(LearnTextbookMyOrderContract.View view) {
        // The fragment's View is stored here and returned as-is for every injection within the
        // component.
        this.view = view;
    }

    @FragmentScope
    @Provides
    LearnTextbookMyOrderContract.View provideLearnTextbookMyOrderView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LearnTextbookMyOrderContract.Model provideLearnTextbookMyOrderModel(LearnTextbookMyOrderModel model) {
        return model;
    }
}
