/*
 * Activity-scoped Dagger component that injects LearnQuestionDetailActivity. It combines the view
 * given to its builder, LearnQuestionDetailModule's Model binding, and objects exposed by
 * AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnQuestionDetailModule;
import com.ixlavia.learnservice.mvp.contract.LearnQuestionDetailContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnQuestionDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnQuestionDetailModule.class, dependencies = AppComponent.class)
public interface LearnQuestionDetailComponent {
    void inject(LearnQuestionDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Adds the view to the graph as an instance, with no module needed; null is rejected.
         */
        @BindsInstance
        LearnQuestionDetailComponent.Builder view(LearnQuestionDetailContract.View view);

        LearnQuestionDetailComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless both view and appComponent were set.
         */
        LearnQuestionDetailComponent build();
    }
}
