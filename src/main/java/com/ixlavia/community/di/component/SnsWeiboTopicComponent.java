/*
 * Activity-scoped Dagger component that fills SnsWeiboTopicActivity's injected fields from
 * SnsWeiboTopicModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsWeiboTopicModule;
import com.ixlavia.community.mvp.ui.activity.SnsWeiboTopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsWeiboTopicModule.class)
public interface SnsWeiboTopicComponent {
    void inject(SnsWeiboTopicActivity activity);
}
