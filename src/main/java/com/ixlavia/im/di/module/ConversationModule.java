/*
 * Dagger module for the conversation screen. The view passed to the constructor is what any
 * ConversationContract.View request receives, and a ConversationModel built by Dagger is handed
 * out as ConversationContract.Model.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ConversationContract;
import com.ixlavia.im.mvp.model.ConversationModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ConversationModule {
    private ConversationContract.View view;

    /**
     * 构建ConversationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ConversationModule(ConversationContract.View view) {
        this.view = view;
    }

    /**
     * Fragment scope gives one instance to every injection within the same component.
     */
    @FragmentScope
    @Provides
    ConversationContract.View provideConversationView() {
        return this.view;
    }

    /**
     * Dagger constructs ConversationModel itself and passes it in, and this method only exposes it
     * under the contract type.
     */
    @FragmentScope
    @Provides
    ConversationContract.Model provideConversationModel(ConversationModel model) {
        return model;
    }
}
