/*
 * Dagger module for the group file screen. Requests for IMGroupFileContract.View get the object
 * given to the constructor, and requests for IMGroupFileContract.Model get an IMGroupFileModel
 * that Dagger builds.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMGroupFileContract;
import com.ixlavia.im.mvp.model.IMGroupFileModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMGroupFileModule {
    private IMGroupFileContract.View view;

    /**
     * 构建IMGroupFileModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMGroupFileModule(IMGroupFileContract.View view) {
        this.view = view;
    }

    /**
     * Activity scope: one view binding per component instance.
     */
    @ActivityScope
    @Provides
    IMGroupFileContract.View provideIMGroupFileView() {
        return this.view;
    }

    /**
     * IMGroupFileModel is created by Dagger and passed in, and it is returned unchanged under the
     * contract type.
     */
    @ActivityScope
    @Provides
    IMGroupFileContract.Model provideIMGroupFileModel(IMGroupFileModel model) {
        return model;
    }
}
