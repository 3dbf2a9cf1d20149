/*
 * Dagger module that binds ImHmTeacherModel wherever ImHmTeacherContract.Model is injected, with
 * no provider body.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ImHmTeacherContract;
import com.ixlavia.im.mvp.model.ImHmTeacherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImHmTeacherModule {

    @Binds
    abstract ImHmTeacherContract.Model bindImHmTeacherModel(ImHmTeacherModel model);
}
