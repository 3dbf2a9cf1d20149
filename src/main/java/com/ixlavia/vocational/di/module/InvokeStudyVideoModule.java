/*
 * Dagger module that binds InvokeStudyVideoModel as the implementation injected wherever
 * InvokeStudyVideoContract.Model is requested, without writing a provider method.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.InvokeStudyVideoContract;
import com.ixlavia.vocational.mvp.model.InvokeStudyVideoModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建InvokeStudyVideoModule的抽象类
public abstract class InvokeStudyVideoModule {

    @Binds
    abstract InvokeStudyVideoContract.Model bindInvokeStudyVideoModel(InvokeStudyVideoModel model);
}
