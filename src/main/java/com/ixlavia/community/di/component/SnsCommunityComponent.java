/*
 * Fragment-scoped Dagger component that injects SnsCommunityFragment using bindings from
 * SnsCommunityModule plus those exposed by the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsCommunityModule;
import com.ixlavia.community.mvp.ui.fragment.SnsCommunityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SnsCommunityModule.class)
public interface SnsCommunityComponent {
    void inject(SnsCommunityFragment fragment);
}
