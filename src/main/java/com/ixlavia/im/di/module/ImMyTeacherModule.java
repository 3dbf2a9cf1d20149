/*
 * Dagger module that binds ImMyTeacherModel wherever ImMyTeacherContract.Model is injected, with
 * no provider body.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ImMyTeacherContract;
import com.ixlavia.im.mvp.model.ImMyTeacherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImMyTeacherModule {

    @Binds
    abstract ImMyTeacherContract.Model bindImMyTeacherModel(ImMyTeacherModel model);
}
