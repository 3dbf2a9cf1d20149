/*
 * Abstract Dagger module mapping LearnExamSchoolModifyContract.Model to LearnExamSchoolModifyModel
 * for LearnExamSchoolModifyComponent.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolModifyContract;
import com.ixlavia.learnservice.mvp.model.LearnExamSchoolModifyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamSchoolModifyModule {
    /**
     * No body; Dagger generates the delegation, so no instance is needed.
     */
    @Binds
    abstract LearnExamSchoolModifyContract.Model bindLearnExamSchoolModifyModel(LearnExamSchoolModifyModel model);
}
