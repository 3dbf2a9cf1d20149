/*
 * Dagger module that holds a LearnExamIndexContract.View from its constructor. It is the only way
 * LearnExamIndexComponent receives a view, and it also exposes LearnExamIndexModel as the Model.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamIndexContract;
import com.ixlavia.learnservice.mvp.model.LearnExamIndexModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnExamIndexModule {
    /**
     * Stored once in the constructor and handed out as-is.
     */
    private LearnExamIndexContract.View view;

    /**
     * 构建LearnExamIndexModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnExamIndexModule(LearnExamIndexContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnExamIndexContract.View provideLearnExamIndexView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnExamIndexContract.Model provideLearnExamIndexModel(LearnExamIndexModel model) {
        return model;
    }
}
