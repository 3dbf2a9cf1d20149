/*
 * Dagger module binding LoginModel as the implementation supplied whenever a LoginContract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.LoginContract;
import com.ixlavia.vocational.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
