/*
 * Activity-scoped Dagger component that injects LearnAskAgainActivity from LearnAskAgainModule and
 * AppComponent. Its builder takes the screen's view through @BindsInstance, so module bindings can
 * depend on LearnAskAgainContract.View; build throws when the view or appComponent was not set.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnAskAgainModule;
import com.ixlavia.learnservice.mvp.contract.LearnAskAgainContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAskAgainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnAskAgainModule.class, dependencies = AppComponent.class)
public interface LearnAskAgainComponent {
    void inject(LearnAskAgainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LearnAskAgainComponent.Builder view(LearnAskAgainContract.View view);

        LearnAskAgainComponent.Builder appComponent(AppComponent appComponent);

        LearnAskAgainComponent build();
    }
}
