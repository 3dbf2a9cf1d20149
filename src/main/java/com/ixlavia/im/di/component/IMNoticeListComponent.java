/*
 * Dagger graph for IMNoticeListActivity that combines IMNoticeListModule with AppComponent's
 * bindings; @ActivityScope objects live as long as the component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMNoticeListModule;
import com.ixlavia.im.mvp.ui.activity.IMNoticeListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMNoticeListModule.class, dependencies = AppComponent.class)
public interface IMNoticeListComponent {
    void inject(IMNoticeListActivity activity);
}
