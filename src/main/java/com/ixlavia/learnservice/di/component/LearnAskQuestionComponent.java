/*
 * Dagger component, scoped to the activity, that fills LearnAskQuestionActivity from
 * LearnAskQuestionModule and AppComponent. The custom builder binds the
 * LearnAskQuestionContract.View instance directly, so the module can use it without a constructor
 * argument; both builder setters must be called before build.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnAskQuestionModule;
import com.ixlavia.learnservice.mvp.contract.LearnAskQuestionContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnAskQuestionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnAskQuestionModule.class, dependencies = AppComponent.class)
public interface LearnAskQuestionComponent {
    void inject(LearnAskQuestionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LearnAskQuestionComponent.Builder view(LearnAskQuestionContract.View view);

        LearnAskQuestionComponent.Builder appComponent(AppComponent appComponent);

        LearnAskQuestionComponent build();
    }
}
