/*
 * Dagger module binding LoginInitSettingModel as the implementation handed out whenever a
 * LoginInitSettingContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.LoginInitSettingContract;
import com.ixlavia.vocational.mvp.model.LoginInitSettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginInitSettingModule {

    @Binds
    abstract LoginInitSettingContract.Model bindLoginInitSettingModel(LoginInitSettingModel model);
}
