/*
 * Provides the LearnTextbook View and Model contracts to a fragment-scoped Dagger component, so
 * each fragment component gets its own pair.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnTextbookContract;
import com.ixlavia.learnservice.mvp.model.LearnTextbookModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnTextbookModule {
    private LearnTextbookContract.View view;

    /**
     * 构建LearnTextbookModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnTextbookModule(LearnTextbookContract.View view) {
        this.view = view;
    }

    /**
     * Uses the fragment scope rather than the activity scope, so the component declaring this
     * module must be fragment scoped too.
     */
    @FragmentScope
    @Provides
    LearnTextbookContract.View provideLearnTextbookView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LearnTextbookContract.Model provideLearnTextbookModel(LearnTextbookModel model) {
        return model;
    }
}
