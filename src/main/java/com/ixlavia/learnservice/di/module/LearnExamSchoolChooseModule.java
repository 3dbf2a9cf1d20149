/*
 * Abstract Dagger module mapping LearnExamSchoolChooseContract.Model to LearnExamSchoolChooseModel
 * for LearnExamSchoolChooseComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolChooseContract;
import com.ixlavia.learnservice.mvp.model.LearnExamSchoolChooseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamSchoolChooseModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnExamSchoolChooseContract.Model bindLearnExamSchoolChooseModel(LearnExamSchoolChooseModel model);
}
