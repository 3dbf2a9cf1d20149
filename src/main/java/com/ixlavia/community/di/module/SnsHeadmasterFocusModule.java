/*
 * Binds the headmaster focus Model contract to SnsHeadmasterFocusModel, so Dagger supplies that
 * class wherever the contract type is injected.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsHeadmasterFocusContract;
import com.ixlavia.community.mvp.model.SnsHeadmasterFocusModel;

import dagger.Binds;
import dagger.Module;

/**
 * 校长关注
 */
@Module
public abstract class SnsHeadmasterFocusModule {

    @Binds
    abstract SnsHeadmasterFocusContract.Model bindSnsHeadmasterFocusModel(SnsHeadmasterFocusModel model);
}
