/*
 * Dagger module that binds ImMyClassModel wherever ImMyClassContract.Model is injected, with no
 * provider body.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ImMyClassContract;
import com.ixlavia.im.mvp.model.ImMyClassModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImMyClassModule {

    @Binds
    abstract ImMyClassContract.Model bindImMyClassModel(ImMyClassModel model);
}
