/*
 * Binds CoupleUserInfoContract.Model to CoupleUserInfoModel, so the interface resolves to that
 * class when injected.
 */
package com.ixlavia.couple.di.module;

import com.ixlavia.couple.mvp.contract.CoupleUserInfoContract;
import com.ixlavia.couple.mvp.model.CoupleUserInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoupleUserInfoModule {
    @Binds
    abstract CoupleUserInfoContract.Model bindCoupleUserInfoModel(CoupleUserInfoModel model);
}
