/*
 * Builds ChatFraFragment's dependencies from ChatFraModule and AppComponent, so any @FragmentScope
 * binding is shared only within one instance of this component.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ChatFraModule;
import com.ixlavia.im.mvp.ui.fragment.ChatFraFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = ChatFraModule.class, dependencies = AppComponent.class)
public interface ChatFraComponent {
    void inject(ChatFraFragment fragment);
}
