/*
 * Dagger component that supplies StudyDiscussionReplyFragment with objects from
 * StudyDiscussionReplyModule and the shared AppComponent. It gives the fragment a graph whose
 * scoped objects last as long as this component.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyDiscussionReplyModule;
import com.ixlavia.study.mvp.contract.StudyDiscussionReplyContract;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionReplyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyDiscussionReplyContract.View} (回复我的),
 * {@link StudyDiscussionReplyContract.Model} (回复我的实体类)
 *
 */
@FragmentScope
@Component(modules = StudyDiscussionReplyModule.class, dependencies = AppComponent.class)
public interface StudyDiscussionReplyComponent {
    void inject(StudyDiscussionReplyFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyDiscussionReplyContract.View view);

        /**
         * Must be set before build; without it the module providers cannot reach the app-level
         * bindings that AppComponent exposes.
         */
        Builder appComponent(AppComponent appComponent);
        StudyDiscussionReplyComponent build();
    }
}
