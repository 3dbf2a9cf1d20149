/*
 * Dagger component for IMChatRecordActivity, fed by IMChatRecordModule and the bindings
 * AppComponent exports, with @ActivityScope objects cached per instance.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMChatRecordModule;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMChatRecordModule.class, dependencies = AppComponent.class)
public interface IMChatRecordComponent {
    void inject(IMChatRecordActivity activity);
}
