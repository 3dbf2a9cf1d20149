/*
 * Abstract Dagger module mapping LearnQuestionDetailContract.Model to LearnQuestionDetailModel for
 * LearnQuestionDetailComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnQuestionDetailContract;
import com.ixlavia.learnservice.mvp.model.LearnQuestionDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnQuestionDetailModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnQuestionDetailContract.Model bindLearnQuestionDetailModel(LearnQuestionDetailModel model);
}
