/*
 * Dagger component for StudyCourseDataActivity, fed by StudyCourseDataModule and the AppComponent
 * it depends on. Its inject method populates that activity's @Inject fields with activity-scoped
 * objects.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCourseDataModule;
import com.ixlavia.study.mvp.contract.StudyCourseDataContract;
import com.ixlavia.study.mvp.ui.activity.StudyCourseDataActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCourseDataContract.View} (课程资料),
 * {@link StudyCourseDataContract.Model} (课程资料实体类)
 *
 */
@ActivityScope
@Component(modules = StudyCourseDataModule.class, dependencies = AppComponent.class)
public interface StudyCourseDataComponent {
    void inject(StudyCourseDataActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyCourseDataContract.View view);

        /**
         * The dependency must be supplied, because modules can reach only what AppComponent
         * exposes through its provision methods.
         */
        Builder appComponent(AppComponent appComponent);
        StudyCourseDataComponent build();
    }
}
