/*
 * Activity-scoped Dagger component that injects LearnExamCourseChooseActivity from
 * LearnExamCourseChooseModule and AppComponent. Its builder hands the
 * LearnExamCourseChooseContract.View to the graph by @BindsInstance. Bindings marked
 * @ActivityScope are created once per built component, and build throws if the view or app
 * component is missing.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamCourseChooseModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamCourseChooseContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamCourseChooseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamCourseChooseModule.class, dependencies = AppComponent.class)
public interface LearnExamCourseChooseComponent {
    void inject(LearnExamCourseChooseActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LearnExamCourseChooseComponent.Builder view(LearnExamCourseChooseContract.View view);

        LearnExamCourseChooseComponent.Builder appComponent(AppComponent appComponent);

        LearnExamCourseChooseComponent build();
    }
}
