/*
 * Dagger module that binds SelectCompanyModel as the implementation supplied whenever a
 * SelectCompanyContract.Model dependency is injected.
 */
package com.ixlavia.vocational.di.module;

import com.ixlavia.vocational.mvp.contract.SelectCompanyContract;
import com.ixlavia.vocational.mvp.model.SelectCompanyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectCompanyModule {

    @Binds
    abstract SelectCompanyContract.Model bindSelectCompanyModel(SelectCompanyModel model);
}
