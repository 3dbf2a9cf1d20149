/*
 * Tells Dagger to supply StudySolveQuestionItemModel whenever StudySolveQuestionItemContract.Model
 * is injected, keeping callers tied only to the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudySolveQuestionItemContract;
import com.ixlavia.study.mvp.model.StudySolveQuestionItemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudySolveQuestionItemModule {

    @Binds
    abstract StudySolveQuestionItemContract.Model bindStudySolveQuestionItemModel(StudySolveQuestionItemModel model);
}
