/*
 * Dagger component for LearnEditAddressActivity, scoped to the activity; LearnEditAddressModule
 * and AppComponent supply its bindings, and Dagger generates the builder.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnEditAddressModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnEditAddressActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnEditAddressModule.class, dependencies = AppComponent.class)
public interface LearnEditAddressComponent {
    void inject(LearnEditAddressActivity activity);
}
