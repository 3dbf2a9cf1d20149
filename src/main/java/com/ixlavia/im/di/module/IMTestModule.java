/*
 * Dagger module for the IMTest screen. It keeps the View passed to its constructor and provides
 * it, and it exposes an injected IMTestModel as the contract's Model, with both bindings
 * activity-scoped.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMTestContract;
import com.ixlavia.im.mvp.model.IMTestModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMTestModule {
    /**
     * provideIMTestView returns this field as it is, so a null here makes the view factory throw
     * at injection time.
     */
    private IMTestContract.View view;

    /**
     * 构建IMTestModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMTestModule(IMTestContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IMTestContract.View provideIMTestView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    IMTestContract.Model provideIMTestModel(IMTestModel model) {
        return model;
    }
}
