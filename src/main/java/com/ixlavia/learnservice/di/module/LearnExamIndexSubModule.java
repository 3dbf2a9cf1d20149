/*
 * Abstract Dagger module mapping LearnExamIndexSubContract.Model to LearnExamIndexSubModel for
 * LearnExamIndexSubComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamIndexSubContract;
import com.ixlavia.learnservice.mvp.model.LearnExamIndexSubModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamIndexSubModule {
    /**
     * Dagger generates this delegation, so no instance exists.
     */
    @Binds
    abstract LearnExamIndexSubContract.Model bindLearnExamIndexSubModel(LearnExamIndexSubModel model);
}
