/*
 * Maps StudySituationContract.Model to StudySituationModel; Dagger injects that concrete model
 * wherever the interface is asked for.
 */
package com.ixlavia.study.di.module;

import com.ixlavia.study.mvp.contract.StudySituationContract;
import com.ixlavia.study.mvp.model.StudySituationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudySituationModule {

    @Binds
    abstract StudySituationContract.Model bindStudySituationModel(StudySituationModel model);
}
