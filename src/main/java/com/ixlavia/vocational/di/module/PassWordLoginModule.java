/*
 * Dagger module that binds PassWordLoginModel as the implementation handed out whenever a
 * PassWordLoginContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.PassWordLoginContract;
import com.ixlavia.vocational.mvp.model.PassWordLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建PassWordLoginModule的抽象类
public abstract class PassWordLoginModule {

    @Binds
    abstract PassWordLoginContract.Model bindPassWordLoginModel(PassWordLoginModel model);
}
