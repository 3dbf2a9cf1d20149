/*
 * Abstract Dagger module binding LearnExamCourseChooseContract.Model to
 * LearnExamCourseChooseModel, so the interface resolves to that concrete class.
 */
package com.ixlavia.learnservice.di.module;

import com.ixlavia.learnservice.mvp.contract.LearnExamCourseChooseContract;
import com.ixlavia.learnservice.mvp.model.LearnExamCourseChooseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnExamCourseChooseModule {
    /**
     * Dagger generates the delegation, so this module is never instantiated.
     */
    @Binds
    abstract LearnExamCourseChooseContract.Model bindLearnExamCourseChooseModel(LearnExamCourseChooseModel model);
}
