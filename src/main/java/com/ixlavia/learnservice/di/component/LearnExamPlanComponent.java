/*
 * Dagger component that injects LearnExamPlanActivity. It joins the builder-supplied view,
 * LearnExamPlanModule's Model binding and AppComponent's exports under ActivityScope.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamPlanModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamPlanContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamPlanActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamPlanModule.class, dependencies = AppComponent.class)
public interface LearnExamPlanComponent {
    void inject(LearnExamPlanActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view instance into the graph; passing null fails here.
         */
        @BindsInstance
        LearnExamPlanComponent.Builder view(LearnExamPlanContract.View view);

        LearnExamPlanComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent is missing; call it once both setters have run.
         */
        LearnExamPlanComponent build();
    }
}
