/*
 * Fragment-scoped Dagger component that fills SnsGroupFragment's injected fields from
 * SnsGroupModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsGroupModule;
import com.ixlavia.community.mvp.ui.fragment.SnsGroupFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SnsGroupModule.class)
public interface SnsGroupComponent {
    void inject(SnsGroupFragment fragment);
}
