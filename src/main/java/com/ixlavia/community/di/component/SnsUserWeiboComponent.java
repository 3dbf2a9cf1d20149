/*
 * Fragment-scoped Dagger component that fills SnsUserWeiboFragment's injected fields from
 * SnsUserWeiboModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsUserWeiboModule;
import com.ixlavia.community.mvp.ui.fragment.SnsUserWeiboFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SnsUserWeiboModule.class)
public interface SnsUserWeiboComponent {
    void inject(SnsUserWeiboFragment fragment);
}
