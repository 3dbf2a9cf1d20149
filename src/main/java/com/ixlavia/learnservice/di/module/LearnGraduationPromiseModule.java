/*
 * Dagger module that keeps a LearnGraduationPromiseContract.View passed at construction. It is
 * LearnGraduationPromiseComponent's only view source, and it also exposes
 * LearnGraduationPromiseModel as the Model, cached per component.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnGraduationPromiseContract;
import com.ixlavia.learnservice.mvp.model.LearnGraduationPromiseModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnGraduationPromiseModule {
    /**
     * Set once by the constructor and handed out as-is.
     */
    private LearnGraduationPromiseContract.View view;

    /**
     * 构建LearnGraduationPromiseModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnGraduationPromiseModule(LearnGraduationPromiseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnGraduationPromiseContract.View provideLearnGraduationPromiseView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnGraduationPromiseContract.Model provideLearnGraduationPromiseModel(LearnGraduationPromiseModel model) {
        return model;
    }
}
