/*
 * Dagger component that injects StudyCourseCommentActivity with objects from
 * StudyCourseCommentModule and AppComponent. Its @ActivityScope lets any bindings with that scope
 * exist once per built component.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCourseCommentModule;
import com.ixlavia.study.mvp.contract.StudyCourseCommentContract;
import com.ixlavia.study.mvp.ui.activity.StudyCourseCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCourseCommentContract.View} (课程评价),
 * {@link StudyCourseCommentContract.Model} (课程评价实体类)
 *
 */
@ActivityScope
@Component(modules = StudyCourseCommentModule.class, dependencies = AppComponent.class)
public interface StudyCourseCommentComponent {
    void inject(StudyCourseCommentActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view as the StudyCourseCommentContract.View instance for the whole
         * graph; it must be non-null and set before build.
         */
        @BindsInstance
        Builder view(StudyCourseCommentContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyCourseCommentComponent build();
    }
}
