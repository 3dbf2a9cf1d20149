/*
 * Dagger component that injects StudyDiscussionMyCommentFragment. It draws screen-specific
 * providers from StudyDiscussionMyCommentModule and shared ones from AppComponent, and keeps
 * fragment-scoped objects single per component instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyDiscussionMyCommentModule;
import com.ixlavia.study.mvp.contract.StudyDiscussionMyCommentContract;
import com.ixlavia.study.mvp.ui.fragment.StudyDiscussionMyCommentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyDiscussionMyCommentContract.View} (我发表的),
 * {@link StudyDiscussionMyCommentContract.Model} (我发表的实体类)
 *
 */
@FragmentScope
@Component(modules = StudyDiscussionMyCommentModule.class, dependencies = AppComponent.class)
public interface StudyDiscussionMyCommentComponent {
    void inject(StudyDiscussionMyCommentFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the fragment's contract view into the graph; it is required, and a null argument
         * fails immediately with NullPointerException.
         */
        @BindsInstance
        Builder view(StudyDiscussionMyCommentContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyDiscussionMyCommentComponent build();
    }
}
