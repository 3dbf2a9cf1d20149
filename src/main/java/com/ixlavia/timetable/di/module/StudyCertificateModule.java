/*
 * Binds StudyCertificateContract.Model to StudyCertificateModel, letting Dagger inject the
 * concrete class wherever the contract's Model type appears.
 */
package com.ixlavia.timetable.di.module;

import com.ixlavia.timetable.mvp.contract.StudyCertificateContract;
import com.ixlavia.timetable.mvp.model.StudyCertificateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StudyCertificateModule {

    @Binds
    abstract StudyCertificateContract.Model bindStudyCertificateModel(StudyCertificateModel model);
}
