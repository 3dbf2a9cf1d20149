/*
 * Dagger component for StudyDiscussionMyReplyFragment that wires StudyDiscussionMyReplyModule
 * together with AppComponent, then fills the fragment's @Inject fields through inject.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyDiscussionMyReplyModule;
import com.ixlavia.study.mvp.contract.StudyDiscussionMyReplyContract;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionMyReplyFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyDiscussionMyReplyContract.View},
 * {@link StudyDiscussionMyReplyContract.Model}
 *
 */
@FragmentScope
@Component(modules = StudyDiscussionMyReplyModule.class, dependencies = AppComponent.class)
public interface StudyDiscussionMyReplyComponent {
    void inject(StudyDiscussionMyReplyFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyDiscussionMyReplyContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Checks that both view and appComponent were supplied and throws IllegalStateException
         * otherwise. Each call returns a fresh component with its own fragment-scoped objects.
         */
        StudyDiscussionMyReplyComponent build();
    }
}
