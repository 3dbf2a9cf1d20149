/*
 * Activity-scoped Dagger component that fills SnsRecommendTopicActivity's injected fields from
 * SnsRecommendTopicModule and the bindings of the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsRecommendTopicModule;
import com.ixlavia.community.mvp.ui.activity.SnsRecommendTopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsRecommendTopicModule.class)
public interface SnsRecommendTopicComponent {
    void inject(SnsRecommendTopicActivity activity);
}
