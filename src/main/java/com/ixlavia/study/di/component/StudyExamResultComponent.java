/*
 * Dagger component that injects StudyExamResultActivity, using StudyExamResultModule for screen
 * providers and AppComponent for shared ones. Activity-scoped objects are reused only inside one
 * built component.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyExamResultModule;
import com.ixlavia.study.mvp.contract.StudyExamResultContract;
import com.ixlavia.study.mvp.ui.activity.StudyExamResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyExamResultContract.View} (考试结果),
 * {@link StudyExamResultContract.Model} (考试结果实体类)
 *
 */
@ActivityScope
@Component(modules = StudyExamResultModule.class, dependencies = AppComponent.class)
public interface StudyExamResultComponent {
    void inject(StudyExamResultActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyExamResultContract.View view);

        /**
         * The builder rejects null here, and build fails while it is unset; modules see only what
         * AppComponent exposes.
         */
        Builder appComponent(AppComponent appComponent);
        StudyExamResultComponent build();
    }
}
