/*
 * Dagger module binding MainModel as the implementation supplied whenever a MainContract.Model
 * dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.MainContract;
import com.ixlavia.vocational.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建MainModule的抽象类
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
