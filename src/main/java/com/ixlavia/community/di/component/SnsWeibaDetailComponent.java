/*
 * Activity-scoped Dagger component that fills SnsWeibaDetailActivity's injected fields from
 * SnsWeibaDetailModule and the shared AppComponent.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsWeibaDetailModule;
import com.ixlavia.community.mvp.ui.activity.SnsWeibaDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SnsWeibaDetailModule.class)
public interface SnsWeibaDetailComponent {
    void inject(SnsWeibaDetailActivity activity);
}
