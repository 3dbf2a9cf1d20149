/*
 * Dagger module that holds a LearnGraduationIndexContract.View from its constructor. It is how
 * LearnGraduationIndexComponent obtains its view, and it also exposes LearnGraduationIndexModel as
 * the Model, both cached per component.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnGraduationIndexContract;
import com.ixlavia.learnservice.mvp.model.LearnGraduationIndexModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LearnGraduationIndexModule {
    /**
     * Whatever the constructor received, returned unchanged by the view provider.
     */
    private LearnGraduationIndexContract.View view;

    /**
     * 构建LearnGraduationIndexModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LearnGraduationIndexModule(LearnGraduationIndexContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LearnGraduationIndexContract.View provideLearnGraduationIndexView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LearnGraduationIndexContract.Model provideLearnGraduationIndexModel(LearnGraduationIndexModel model) {
        return model;
    }
}
