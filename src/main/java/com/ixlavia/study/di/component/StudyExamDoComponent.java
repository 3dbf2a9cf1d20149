/*
 * Dagger component for StudyExamDoActivity that merges StudyExamDoModule with bindings exported by
 * AppComponent. When inject runs, it assigns them to the activity's @Inject fields.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyExamDoModule;
import com.ixlavia.study.mvp.contract.StudyExamDoContract;
import com.ixlavia.study.mvp.ui.activity.StudyExamDoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyExamDoContract.View} (开始考试),
 * {@link StudyExamDoContract.Model} (开始考试实体类)
 *
 */
@ActivityScope
@Component(modules = StudyExamDoModule.class, dependencies = AppComponent.class)
public interface StudyExamDoComponent {
    void inject(StudyExamDoActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The given view becomes the graph's StudyExamDoContract.View binding; it must be non-null
         * and set before build.
         */
        @BindsInstance
        Builder view(StudyExamDoContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyExamDoComponent build();
    }
}
