/*
 * Dagger module for the personal info screen. The view given at construction answers
 * IMPersonalInfoContract.View requests, and IMPersonalInfoModel, built by Dagger, answers
 * IMPersonalInfoContract.Model requests.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMPersonalInfoContract;
import com.ixlavia.im.mvp.model.IMPersonalInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMPersonalInfoModule {
    private IMPersonalInfoContract.View view;

    /**
     * 构建IMPersonalInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMPersonalInfoModule(IMPersonalInfoContract.View view) {
        this.view = view;
    }

    /**
     * Activity scope: one view binding per component instance.
     */
    @ActivityScope
    @Provides
    IMPersonalInfoContract.View provideIMPersonalInfoView() {
        return this.view;
    }

    /**
     * The model is constructed by Dagger and reaches this method as a parameter, and it is passed
     * back out under its contract type.
     */
    @ActivityScope
    @Provides
    IMPersonalInfoContract.Model provideIMPersonalInfoModel(IMPersonalInfoModel model) {
        return model;
    }
}
