/*
 * Activity-scoped Dagger component that injects LearnTextbookListActivity, using
 * LearnTextbookListModule and whatever AppComponent exposes.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnTextbookListModule;
import com.ixlavia.learnservice.mvp.ui.activity.LearnTextbookListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LearnTextbookListModule.class, dependencies = AppComponent.class)
public interface LearnTextbookListComponent {
    void inject(LearnTextbookListActivity activity);
}
