/*
 * Activity-scoped Dagger component that fills SnsWeiboDetailActivity's injected fields from
 * SnsWeiboDetailModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsWeiboDetailModule;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsWeiboDetailModule.class)
public interface SnsWeiboDetailComponent {
    void inject(SnsWeiboDetailActivity activity);
}
