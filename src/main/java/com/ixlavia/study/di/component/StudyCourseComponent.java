/*
 * Dagger component for StudyCourseFragment. AppComponent provides the app-wide objects and
 * StudyCourseModule the screen-specific ones, and inject assigns them to the fragment.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCourseModule;
import com.ixlavia.study.mvp.contract.StudyCourseContract;
import com.ixlavia.study.mvp.ui.fragment.StudyCourseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCourseContract.View},
 * {@link StudyCourseContract.Model}
 *
 */
@FragmentScope
@Component(modules = StudyCourseModule.class, dependencies = AppComponent.class)
public interface StudyCourseComponent {
    void inject(StudyCourseFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyCourseContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Produces a new component on each call; Dagger fails here with IllegalStateException if
         * view or appComponent was left unset.
         */
        StudyCourseComponent build();
    }
}
