/*
 * Tells Dagger to inject StudyPublishNoteModel for StudyPublishNoteContract.Model in any component
 * installing this module.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyPublishNoteContract;
import com.ixlavia.study.mvp.model.StudyPublishNoteModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyPublishNoteModule {

    @Binds
    abstract StudyPublishNoteContract.Model bindStudyPublishNoteModel(StudyPublishNoteModel model);
}
