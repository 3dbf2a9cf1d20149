/*
 * Dagger component for StudyExamQuestionFragment. It takes its contract view and AppComponent
 * through the builder and the remaining providers from StudyExamQuestionModule, with
 * fragment-scoped objects single per instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyExamQuestionModule;
import com.ixlavia.study.mvp.contract.StudyExamQuestionContract;
import com.ixlavia.study.mvp.ui.fragment.StudyExamQuestionFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyExamQuestionContract.View} (随堂练习),
 * {@link StudyExamQuestionContract.Model} (随堂练习实体类)
 *
 */
@FragmentScope
@Component(modules = StudyExamQuestionModule.class, dependencies = AppComponent.class)
public interface StudyExamQuestionComponent {
    void inject(StudyExamQuestionFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyExamQuestionContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Throws IllegalStateException if view or appComponent is missing; each successful call
         * returns an independent component.
         */
        StudyExamQuestionComponent build();
    }
}
