/*
 * Maps CoupleOrgJoinContract.Model to CoupleOrgJoinModel, so the component supplies that class
 * wherever the interface is injected.
 */
package com.ixlavia.couple.di.module;

import com.ixlavia.couple.mvp.contract.CoupleOrgJoinContract;
import com.ixlavia.couple.mvp.model.CoupleOrgJoinModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoupleOrgJoinModule {
    @Binds
    abstract CoupleOrgJoinContract.Model bindCoupleOrgJoinModel(CoupleOrgJoinModel model);
}
