/*
 * Fragment-scoped Dagger module for the chat fragment. It hands out the View given to its
 * constructor and exposes ChatFraModel as the contract Model, one of each per fragment scope.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ChatFraContract;
import com.ixlavia.im.mvp.model.ChatFraModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatFraModule {
    private ChatFraContract.View view;

    /**
     * 构建ChatFraModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChatFraModule(ChatFraContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChatFraContract.View provideChatFraView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ChatFraContract.Model provideChatFraModel(ChatFraModel model) {
        return model;
    }
}
