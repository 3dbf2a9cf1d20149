/*
 * Adds one interface-to-implementation binding to any Dagger component that lists this module.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.ForgetPassWordContract;
import com.ixlavia.vocational.mvp.model.ForgetPassWordModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger never creates this abstract module. ForgetPassWordModel must be providable by the graph.
 */
@Module
public abstract class ForgetPassWordModule {

    /**
     * Dagger supplies ForgetPassWordModel wherever ForgetPassWordContract.Model is injected.
     */
    @Binds
    abstract ForgetPassWordContract.Model bindForgetPassWordModel(ForgetPassWordModel model);
}
