/*
 * Abstract Dagger module binding LearnAskQuestionContract.Model to LearnAskQuestionModel, so
 * injecting the interface yields that concrete model.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnAskQuestionContract;
import com.ixlavia.learnservice.mvp.model.LearnAskQuestionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnAskQuestionModule {
    /**
     * Abstract and unscoped; Dagger needs no instance of this module.
     */
    @Binds
    abstract LearnAskQuestionContract.Model bindLearnAskQuestionModel(LearnAskQuestionModel model);
}
