/*
 * Dagger module for the task fragment. It hands the constructor's view to IMTaskContract.View
 * requests and a Dagger-built IMTaskModel to IMTaskContract.Model requests, both under fragment
 * scope.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMTaskContract;
import com.ixlavia.im.mvp.model.IMTaskModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMTaskModule {
    private IMTaskContract.View view;

    /**
     * 构建IMTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMTaskModule(IMTaskContract.View view) {
        this.view = view;
    }

    /**
     * Fragment scope: one view binding per component instance.
     */
    @FragmentScope
    @Provides
    IMTaskContract.View provideIMTaskView() {
        return this.view;
    }

    /**
     * IMTaskModel is built by Dagger and returned as the contract Model.
     */
    @FragmentScope
    @Provides
    IMTaskContract.Model provideIMTaskModel(IMTaskModel model) {
        return model;
    }
}
