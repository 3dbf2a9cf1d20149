/*
 * Dagger module that binds HeadMasterClassFragmentContract.Model to HeadMasterClassFragmentModel.
 * Unlike the other modules shown, it takes no View and declares no scope.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.HeadMasterClassFragmentContract;
import com.ixlavia.im.mvp.model.HeadMasterClassFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HeadMasterClassFragmentModule {

    @Binds
    abstract HeadMasterClassFragmentContract.Model bindHeadMasterClassFragmentModel(HeadMasterClassFragmentModel model);
}
