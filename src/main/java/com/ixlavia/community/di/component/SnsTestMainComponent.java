/*
 * Activity-scoped Dagger component that fills SnsTestMainActivity's injected fields from
 * SnsTestMainModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsTestMainModule;
import com.ixlavia.community.mvp.ui.activity.SnsTestMainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsTestMainModule.class)
public interface SnsTestMainComponent {
    void inject(SnsTestMainActivity activity);
}
