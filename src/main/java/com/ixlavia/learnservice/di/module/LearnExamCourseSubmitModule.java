/*
 * Abstract Dagger module binding LearnExamCourseSubmitContract.Model to
 * LearnExamCourseSubmitModel, so the interface resolves to that concrete class.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamCourseSubmitContract;
import com.ixlavia.learnservice.mvp.model.LearnExamCourseSubmitModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamCourseSubmitModule {
    /**
     * Dagger generates the delegation, so this module is never instantiated.
     */
    @Binds
    abstract LearnExamCourseSubmitContract.Model bindLearnExamCourseSubmitModel(LearnExamCourseSubmitModel model);
}
