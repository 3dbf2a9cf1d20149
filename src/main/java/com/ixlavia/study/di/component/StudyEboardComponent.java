/*
 * Dagger component that injects StudyEboardActivity with objects from StudyEboardModule and
 * AppComponent. Activity-scoped objects are shared only within one built component.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyEboardModule;
import com.ixlavia.study.mvp.contract.StudyEboardContract;
import com.ixlavia.study.mvp.ui.activity.StudyEboardActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyEboardContract.View},
 * {@link StudyEboardContract.Model}
 *
 */
@ActivityScope
@Component(modules = StudyEboardModule.class, dependencies = AppComponent.class)
public interface StudyEboardComponent {
    void inject(StudyEboardActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyEboardContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyEboardComponent build();
    }
}
