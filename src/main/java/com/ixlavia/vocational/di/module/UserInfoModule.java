/*
 * Dagger module that binds UserInfoModel as the implementation supplied whenever a
 * UserInfoContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.UserInfoContract;
import com.ixlavia.vocational.mvp.model.UserInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建UserInfoModule的抽象类
public abstract class UserInfoModule {

    @Binds
    abstract UserInfoContract.Model bindUserInfoModel(UserInfoModel model);
}
