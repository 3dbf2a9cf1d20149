/*
 * Dagger component that joins ContactsModule with AppComponent to supply ContactsFragment's
 * injected members.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ContactsModule;
import com.ixlavia.im.mvp.ui.fragment.ContactsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope//声明与本类相同的生命周期
@Component(modules = ContactsModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface ContactsComponent {
    void inject(ContactsFragment fragment);
}
