/*
 * Binds IMGroupMembersModel as IMGroupMembersContract.Model; it takes no view and declares no
 * scope.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMGroupMembersContract;
import com.ixlavia.im.mvp.model.IMGroupMembersModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IMGroupMembersModule {

    @Binds
    abstract IMGroupMembersContract.Model bindIMGroupMembersModel(IMGroupMembersModel model);
}
