/*
 * Supplies GroupChatFragment's injected members from GroupChatModule together with the bindings
 * AppComponent makes public.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.GroupChatModule;
import com.ixlavia.im.mvp.ui.fragment.GroupChatFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope//声明与本类相同的生命周期
@Component(modules = GroupChatModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface GroupChatComponent {
    void inject(GroupChatFragment fragment);
}
