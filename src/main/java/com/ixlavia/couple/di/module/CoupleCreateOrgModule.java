/*
 * Binds the Model interface to CoupleCreateOrgModel, so any request for
 * CoupleCreateOrgContract.Model receives that concrete class.
 */
package com.ixlavia.couple.di.module;

import com.ixlavia.couple.mvp.contract.CoupleCreateOrgContract;
import com.ixlavia.couple.mvp.model.CoupleCreateOrgModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoupleCreateOrgModule {
    @Binds
    abstract CoupleCreateOrgContract.Model bindCoupleCreateOrgModel(CoupleCreateOrgModel model);
}
