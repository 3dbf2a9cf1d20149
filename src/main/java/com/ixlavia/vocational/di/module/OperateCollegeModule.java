/*
 * Dagger module that binds OperateCollegeModel as the implementation handed out whenever an
 * OperateCollegeContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.OperateCollegeContract;
import com.ixlavia.vocational.mvp.model.OperateCollegeModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建OperateCollegeModule的抽象类
public abstract class OperateCollegeModule {

    @Binds
    abstract OperateCollegeContract.Model bindOperateCollegeModel(OperateCollegeModel model);
}
