/*
 * Dagger component that injects LearnExamHelpActivity. It combines the view handed to its builder,
 * the Model binding from LearnExamHelpModule, and whatever AppComponent exposes, all cached per
 * component under ActivityScope.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamHelpModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamHelpContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamHelpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamHelpModule.class, dependencies = AppComponent.class)
public interface LearnExamHelpComponent {
    void inject(LearnExamHelpActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the caller's view straight into the graph, so no module instance has to carry it; a
         * null view is rejected.
         */
        @BindsInstance
        LearnExamHelpComponent.Builder view(LearnExamHelpContract.View view);

        LearnExamHelpComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not supplied first.
         */
        LearnExamHelpComponent build();
    }
}
