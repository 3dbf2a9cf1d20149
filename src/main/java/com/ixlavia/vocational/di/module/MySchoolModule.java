/*
 * Dagger module binding MySchoolModel as the implementation supplied whenever a
 * MySchoolContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.MySchoolContract;
import com.ixlavia.vocational.mvp.model.MySchoolModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MySchoolModule {

    @Binds
    abstract MySchoolContract.Model bindMySchoolModel(MySchoolModel model);
}
