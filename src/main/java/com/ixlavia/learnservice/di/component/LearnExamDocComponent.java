/*
 * Activity-scoped Dagger component that injects LearnExamDocActivity from LearnExamDocModule and
 * AppComponent. Its builder binds the LearnExamDocContract.View instance for the module's use, and
 * build throws unless both the view and the app component were set.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamDocModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamDocContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamDocActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamDocModule.class, dependencies = AppComponent.class)
public interface LearnExamDocComponent {
    void inject(LearnExamDocActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LearnExamDocComponent.Builder view(LearnExamDocContract.View view);

        LearnExamDocComponent.Builder appComponent(AppComponent appComponent);

        LearnExamDocComponent build();
    }
}
