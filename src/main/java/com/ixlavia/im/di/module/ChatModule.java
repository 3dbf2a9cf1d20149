/*
 * Activity-scoped Dagger module for the chat screen. It supplies the View passed at construction
 * and maps ChatContract.Model to an injected ChatModel.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ChatContract;
import com.ixlavia.im.mvp.model.ChatModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule {
    /**
     * Returned as-is by provideChatView; nothing in this class checks it for null.
     */
    private ChatContract.View view;

    /**
     * 构建ChatModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChatModule(ChatContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChatContract.View provideChatView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChatContract.Model provideChatModel(ChatModel model) {
        return model;
    }
}
