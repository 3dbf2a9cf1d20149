/*
 * Activity-scoped Dagger component that injects LearnQuestionActivity. It draws on the builder's
 * view, the Model binding in LearnQuestionModule, and AppComponent's exports.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnQuestionModule;
import com.ixlavia.learnservice.mvp.contract.LearnQuestionContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnQuestionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnQuestionModule.class, dependencies = AppComponent.class)
public interface LearnQuestionComponent {
    void inject(LearnQuestionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance into the graph; null is rejected.
         */
        @BindsInstance
        LearnQuestionComponent.Builder view(LearnQuestionContract.View view);

        LearnQuestionComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not supplied beforehand.
         */
        LearnQuestionComponent build();
    }
}
