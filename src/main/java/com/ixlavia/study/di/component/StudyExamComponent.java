/*
 * Dagger component that wires StudyExamActivity from StudyExamModule and the app-level
 * AppComponent, keeping activity-scoped objects single within each built instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyExamModule;
import com.ixlavia.study.mvp.contract.StudyExamContract;
import com.ixlavia.study.mvp.ui.activity.StudyExamActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyExamContract.View} (随堂练习),
 * {@link StudyExamContract.Model} (随堂练习实体类)
 *
 */
@ActivityScope
@Component(modules = StudyExamModule.class, dependencies = AppComponent.class)
public interface StudyExamComponent {
    void inject(StudyExamActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyExamContract.View view);

        /**
         * Required dependency: a null argument throws NullPointerException, and leaving it unset
         * makes build throw IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);
        StudyExamComponent build();
    }
}
