/*
 * Points CouplePublicAccountContract.Model at CouplePublicAccountModel, so injecting the interface
 * yields an instance of that class.
 */
package com.ixlavia.couple.di.module;

import com.ixlavia.couple.mvp.contract.CouplePublicAccountContract;
import com.ixlavia.couple.mvp.model.CouplePublicAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CouplePublicAccountModule {

    @Binds
    abstract CouplePublicAccountContract.Model bindCouplePublicAccountModel(CouplePublicAccountModel model);
}
