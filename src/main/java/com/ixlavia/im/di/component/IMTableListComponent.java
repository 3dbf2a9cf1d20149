/*
 * Dagger component that supplies IMTableListActivity's @Inject members from IMTableListModule plus
 * AppComponent, scoped per component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMTableListModule;
import com.ixlavia.im.mvp.ui.activity.IMTableListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMTableListModule.class, dependencies = AppComponent.class)
public interface IMTableListComponent {
    void inject(IMTableListActivity activity);
}
