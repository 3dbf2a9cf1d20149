/*
 * Dagger component that injects IMGroupDataActivity using IMGroupDataModule and AppComponent, and
 * scopes @ActivityScope objects to one component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMGroupDataModule;
import com.ixlavia.im.mvp.ui.activity.IMGroupDataActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMGroupDataModule.class, dependencies = AppComponent.class)
public interface IMGroupDataComponent {
    void inject(IMGroupDataActivity activity);
}
