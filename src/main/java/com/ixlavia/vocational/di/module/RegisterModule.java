/*
 * Dagger module binding RegisterModel as the implementation supplied whenever a
 * RegisterContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.RegisterContract;
import com.ixlavia.vocational.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {

    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
