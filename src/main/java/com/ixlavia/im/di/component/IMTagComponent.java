/*
 * Dagger component for IMTagActivity that draws on IMTagModule and AppComponent; @ActivityScope
 * bindings are created once per instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMTagModule;
import com.ixlavia.im.mvp.ui.activity.IMTagActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMTagModule.class, dependencies = AppComponent.class)
public interface IMTagComponent {
    void inject(IMTagActivity activity);
}
