/*
 * Wires IMChatRecordSelectTeacherActivity's @Inject members from IMChatRecordSelectTeacherModule
 * and AppComponent; scoped bindings are created once per instance of this component.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMChatRecordSelectTeacherModule;
import com.ixlavia.im.mvp.ui.activity.IMChatRecordSelectTeacherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = IMChatRecordSelectTeacherModule.class, dependencies = AppComponent.class)
public interface IMChatRecordSelectTeacherComponent {
    void inject(IMChatRecordSelectTeacherActivity activity);
}
