/*
 * Abstract Dagger module mapping LearnQuestionContract.Model to LearnQuestionModel for
 * LearnQuestionComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnQuestionContract;
import com.ixlavia.learnservice.mvp.model.LearnQuestionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnQuestionModule {
    /**
     * Dagger generates the delegation, so no instance exists.
     */
    @Binds
    abstract LearnQuestionContract.Model bindLearnQuestionModel(LearnQuestionModel model);
}
