/*
 * Binds CoupleOrgSelectionContract.Model to CoupleOrgSelectionModel, so the component resolves the
 * interface to that concrete model.
 */
package com.ixlavia.couple.di.module;

import com.ixlavia.couple.mvp.contract.CoupleOrgSelectionContract;
import com.ixlavia.couple.mvp.model.CoupleOrgSelectionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoupleOrgSelectionModule {

    @Binds
    abstract CoupleOrgSelectionContract.Model bindOrgSelectionModel(CoupleOrgSelectionModel model);
}
