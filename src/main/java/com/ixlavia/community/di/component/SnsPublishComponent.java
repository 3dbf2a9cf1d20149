/*
 * Activity-scoped Dagger component that fills SnsPublishActivity's injected fields from
 * SnsPublishModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsPublishModule;
import com.ixlavia.community.mvp.ui.activity.SnsPublishActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsPublishModule.class)
public interface SnsPublishComponent {
    void inject(SnsPublishActivity activity);
}
