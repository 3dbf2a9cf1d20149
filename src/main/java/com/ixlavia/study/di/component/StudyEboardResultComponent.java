/*
 * Dagger component for StudyEboardResultActivity. Its builder takes the contract view and
 * AppComponent, and StudyEboardResultModule supplies the remaining activity-scoped providers.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyEboardResultModule;
import com.ixlavia.study.mvp.contract.StudyEboardResultContract;
import com.ixlavia.study.mvp.ui.activity.StudyEboardResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyEboardResultContract.View},
 * {@link StudyEboardResultContract.Model}
 *
 */
@ActivityScope
@Component(modules = StudyEboardResultModule.class, dependencies = AppComponent.class)
public interface StudyEboardResultComponent {
    void inject(StudyEboardResultActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyEboardResultContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Fails with IllegalStateException if either setter was skipped; otherwise it yields a new
         * component whose scoped objects are separate from any earlier one.
         */
        StudyEboardResultComponent build();
    }
}
