/*
 * Fragment-scoped Dagger module for group chat. It offers the View passed to its constructor and
 * binds GroupChatContract.Model to an injected GroupChatModel.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.GroupChatContract;
import com.ixlavia.im.mvp.model.GroupChatModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupChatModule {
    /**
     * Set once in the constructor and returned unchanged by provideGroupChatView.
     */
    private GroupChatContract.View view;

    /**
     * 构建GroupChatModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GroupChatModule(GroupChatContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GroupChatContract.View provideGroupChatView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    GroupChatContract.Model provideGroupChatModel(GroupChatModel model) {
        return model;
    }
}
