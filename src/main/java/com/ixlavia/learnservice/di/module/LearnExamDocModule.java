/*
 * Abstract Dagger module mapping LearnExamDocContract.Model to LearnExamDocModel for injection.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamDocContract;
import com.ixlavia.learnservice.mvp.model.LearnExamDocModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamDocModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnExamDocContract.Model bindLearnExamDocModel(LearnExamDocModel model);
}
