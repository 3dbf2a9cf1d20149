/*
 * Dagger component for LearnExamCourseSubmitActivity, activity-scoped, drawing on
 * LearnExamCourseSubmitModule and AppComponent. The view is bound as an instance through the
 * builder, so module methods may take LearnExamCourseSubmitContract.View. Each build gives its own
 * @ActivityScope instances, and it needs both setters called first.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamCourseSubmitModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamCourseSubmitContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamCourseSubmitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamCourseSubmitModule.class, dependencies = AppComponent.class)
public interface LearnExamCourseSubmitComponent {
    void inject(LearnExamCourseSubmitActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LearnExamCourseSubmitComponent.Builder view(LearnExamCourseSubmitContract.View view);

        LearnExamCourseSubmitComponent.Builder appComponent(AppComponent appComponent);

        LearnExamCourseSubmitComponent build();
    }
}
