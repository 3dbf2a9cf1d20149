/*
 * Dagger component that injects StudyAddQuestionActivity, drawing app-wide objects from
 * AppComponent and screen objects from StudyAddQuestionModule. Activity-scoped bindings are
 * created once per component instance, so each build gives a fresh set.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyAddQuestionModule;
import com.ixlavia.study.mvp.contract.StudyAddQuestionContract;
import com.ixlavia.study.mvp.ui.activity.StudyAddQuestionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyAddQuestionContract.View} (提问)，
 * {@link StudyAddQuestionContract.Model} (提问实体类)
 *
 */
@ActivityScope
@Component(modules = StudyAddQuestionModule.class, dependencies = AppComponent.class)
public interface StudyAddQuestionComponent {
    void inject(StudyAddQuestionActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyAddQuestionContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * build throws IllegalStateException if view or appComponent was never set, so both
         * setters must run first.
         */
        StudyAddQuestionComponent build();
    }
}
