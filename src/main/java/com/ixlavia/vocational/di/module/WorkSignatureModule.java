/*
 * Dagger module that binds WorkSignatureModel as the implementation handed out whenever a
 * WorkSignatureContract.Model dependency is injected, without a provider method.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.WorkSignatureContract;
import com.ixlavia.vocational.mvp.model.WorkSignatureModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建WorkSignatureModule的抽象类
public abstract class WorkSignatureModule {

    @Binds
    abstract WorkSignatureContract.Model bindWorkSignatureModel(WorkSignatureModel model);
}
