/*
 * Activity-scoped Dagger component that fills SnsUserDetailActivity's injected fields from
 * SnsUserDetailModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsUserDetailModule;
import com.ixlavia.community.mvp.ui.activity.SnsUserDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsUserDetailModule.class)
public interface SnsUserDetailComponent {
    void inject(SnsUserDetailActivity activity);
}
