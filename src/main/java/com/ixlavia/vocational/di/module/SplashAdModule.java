/*
 * Dagger module that binds SplashAdModel as the implementation supplied whenever a
 * SplashAdContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.SplashAdContract;
import com.ixlavia.vocational.mvp.model.SplashAdModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建SplashAdModule的抽象类
public abstract class SplashAdModule {

    @Binds
    abstract SplashAdContract.Model bindSplashAdModel(SplashAdModel model);
}
