/*
 * Dagger graph for ChatActivity that merges ChatModule with the bindings AppComponent exports;
 * each component instance keeps its own @ActivityScope objects.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ChatModule;
import com.ixlavia.im.mvp.ui.activity.ChatActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ChatModule.class, dependencies = AppComponent.class)
public interface ChatComponent {
    void inject(ChatActivity activity);
}
