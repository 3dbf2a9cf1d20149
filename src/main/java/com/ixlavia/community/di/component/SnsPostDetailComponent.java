/*
 * Activity-scoped Dagger component that fills SnsPostDetailActivity's injected fields from
 * SnsPostDetailModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsPostDetailModule;
import com.ixlavia.community.mvp.ui.activity.SnsPostDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsPostDetailModule.class)
public interface SnsPostDetailComponent {
    void inject(SnsPostDetailActivity activity);
}
