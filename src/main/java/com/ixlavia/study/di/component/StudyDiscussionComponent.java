/*
 * Dagger component for StudyDiscussionActivity that combines StudyDiscussionModule with the
 * AppComponent dependency. Each built component carries its own set of activity-scoped objects.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyDiscussionModule;
import com.ixlavia.study.mvp.contract.StudyDiscussionContract;
import com.ixlavia.study.mvp.ui.activity.StudyDiscussionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyDiscussionContract.View} (课堂讨论),
 * {@link StudyDiscussionContract.Model} (课堂讨论实体类)
 *
 */
@ActivityScope
@Component(modules = StudyDiscussionModule.class, dependencies = AppComponent.class)
public interface StudyDiscussionComponent {
    void inject(StudyDiscussionActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyDiscussionContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyDiscussionComponent build();
    }
}
