/*
 * Injects IMGroupFileActivity with bindings from IMGroupFileModule and AppComponent;
 * @ActivityScope objects are kept per component instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMGroupFileModule;
import com.ixlavia.im.mvp.ui.activity.IMGroupFileActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMGroupFileModule.class, dependencies = AppComponent.class)
public interface IMGroupFileComponent {
    void inject(IMGroupFileActivity activity);
}
