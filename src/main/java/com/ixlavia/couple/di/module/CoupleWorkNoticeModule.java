/*
 * Maps CoupleWorkNoticeContract.Model to CoupleWorkNoticeModel, so the component supplies that
 * class wherever the interface is requested.
 */
package com.ixlavia.couple.di.module;

import com.ixlavia.couple.mvp.contract.CoupleWorkNoticeContract;
import com.ixlavia.couple.mvp.model.CoupleWorkNoticeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoupleWorkNoticeModule {
    @Binds
    abstract CoupleWorkNoticeContract.Model bindCoupleWorkNoticeModel(CoupleWorkNoticeModel model);
}
