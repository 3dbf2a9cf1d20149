/*
 * Maps StudyNoteListItemContract.Model onto StudyNoteListItemModel, so Dagger hands that concrete
 * model to anything requesting the interface.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyNoteListItemContract;
import com.ixlavia.study.mvp.model.StudyNoteListItemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyNoteListItemModule {

    @Binds
    abstract StudyNoteListItemContract.Model bindStudyNoteListItemModel(StudyNoteListItemModel model);
}
