/*
 * Activity-scoped Dagger module for the chat-record screen. It supplies the View passed at
 * construction and binds IMChatRecordContract.Model to an injected IMChatRecordModel.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMChatRecordContract;
import com.ixlavia.im.mvp.model.IMChatRecordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMChatRecordModule {
    /**
     * Returned unchanged by provideIMChatRecordView, so a null is not caught until the View
     * factory runs.
     */
    private IMChatRecordContract.View view;

    /**
     * 构建IMChatRecordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMChatRecordModule(IMChatRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IMChatRecordContract.View provideIMChatRecordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    IMChatRecordContract.Model provideIMChatRecordModel(IMChatRecordModel model) {
        return model;
    }
}
