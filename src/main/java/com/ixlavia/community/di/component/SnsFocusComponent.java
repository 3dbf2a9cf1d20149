/*
 * Fragment-scoped Dagger component that fills SnsFocusFragment's injected fields from
 * SnsFocusModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsFocusModule;
import com.ixlavia.community.mvp.ui.fragment.SnsFocusFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SnsFocusModule.class)
public interface SnsFocusComponent {
    void inject(SnsFocusFragment fragment);
}
