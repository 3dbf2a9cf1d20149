/*
 * Activity-scoped Dagger component that injects LearnTextBookFirmOrderActivity, using
 * LearnTextBookFirmOrderModule and AppComponent's exports. It uses Dagger's default builder.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnTextBookFirmOrderModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextBookFirmOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnTextBookFirmOrderModule.class, dependencies = AppComponent.class)
public interface LearnTextBookFirmOrderComponent {
    void inject(LearnTextBookFirmOrderActivity activity);
}
