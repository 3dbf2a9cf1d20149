/*
 * Dagger module that binds UniversityModel as the implementation supplied whenever a
 * UniversityContract.Model dependency is injected, without a provider method.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.UniversityContract;
import com.ixlavia.vocational.mvp.model.UniversityModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建UniversityModule的抽象类
public abstract class UniversityModule {

    @Binds
    abstract UniversityContract.Model bindUniversityModel(UniversityModel model);
}
