/*
 * Activity-scoped Dagger component that fills SnsMemberActivity's injected fields from
 * SnsMemberModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsMemberModule;
import com.ixlavia.community.mvp.ui.activity.SnsMemberActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsMemberModule.class)
public interface SnsMemberComponent {
    void inject(SnsMemberActivity activity);
}
