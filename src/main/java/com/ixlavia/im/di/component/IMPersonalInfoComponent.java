/*
 * Injects IMPersonalInfoActivity from IMPersonalInfoModule and the bindings AppComponent exposes,
 * with @ActivityScope objects shared within one component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMPersonalInfoModule;
import com.ixlavia.im.mvp.ui.activity.IMPersonalInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMPersonalInfoModule.class, dependencies = AppComponent.class)
public interface IMPersonalInfoComponent {
    void inject(IMPersonalInfoActivity activity);
}
