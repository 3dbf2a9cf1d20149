/*
 * Activity-scoped Dagger component that injects LearnAddressActivity with bindings from
 * LearnAddressModule and the app's AppComponent, through Dagger's default builder.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnAddressModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnAddressModule.class, dependencies = AppComponent.class)
public interface LearnAddressComponent {
    void inject(LearnAddressActivity activity);
}
