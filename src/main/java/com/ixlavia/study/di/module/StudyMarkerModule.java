/*
 * Binds StudyMarkerContract.Model to StudyMarkerModel; Dagger constructs the model and injects it
 * wherever the interface is requested.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudyMarkerContract;
import com.ixlavia.study.mvp.model.StudyMarkerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyMarkerModule {

    @Binds
    abstract StudyMarkerContract.Model bindStudyMarkerModel(StudyMarkerModel model);
}
