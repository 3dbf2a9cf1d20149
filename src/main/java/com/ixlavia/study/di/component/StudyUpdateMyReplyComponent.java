/*
 * Dagger component for one StudyUpdateMyReplyActivity: it draws on StudyUpdateMyReplyModule and on
 * the shared AppComponent, within an activity scope.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyUpdateMyReplyModule;
import com.ixlavia.study.mvp.contract.StudyUpdateMyReplyContract;
import com.ixlavia.study.mvp.ui.activity.StudyUpdateMyReplyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyUpdateMyReplyContract.View} (修改我的答复),
 * {@link StudyUpdateMyReplyContract.Model} (修改我的答复实体类)
 *
 */
@ActivityScope
@Component(modules = StudyUpdateMyReplyModule.class, dependencies = AppComponent.class)
public interface StudyUpdateMyReplyComponent {
    /**
     * Sets the activity's injected fields from the graph; it runs once the builder has produced
     * the component.
     */
    void inject(StudyUpdateMyReplyActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view given here is the instance the module's providers receive for the contract's
         * View.
         */
        @BindsInstance
        Builder view(StudyUpdateMyReplyContract.View view);

        /**
         * Leaving this unset makes build() throw.
         */
        Builder appComponent(AppComponent appComponent);
        StudyUpdateMyReplyComponent build();
    }
}
