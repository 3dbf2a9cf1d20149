/*
 * Dagger component for StudyDiscussionReplyDetailActivity, built from
 * StudyDiscussionReplyDetailModule and the AppComponent dependency. Bindings marked @ActivityScope
 * in that module become one object per built component.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyDiscussionReplyDetailModule;
import com.ixlavia.study.mvp.contract.StudyDiscussionReplyDetailContract;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionReplyDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyDiscussionReplyDetailContract.View},
 * {@link StudyDiscussionReplyDetailContract.Model}
 *
 */
@ActivityScope
@Component(modules = StudyDiscussionReplyDetailModule.class, dependencies = AppComponent.class)
public interface StudyDiscussionReplyDetailComponent {
    void inject(StudyDiscussionReplyDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Registers the activity's contract view as an injectable instance, so module providers
         * can take it as a parameter; null is rejected when passed.
         */
        @BindsInstance
        Builder view(StudyDiscussionReplyDetailContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyDiscussionReplyDetailComponent build();
    }
}
