/*
 * Dagger component that builds StudyCourseItemFragment's graph from StudyCourseItemModule and
 * AppComponent. Its scope keeps fragment-scoped objects shared only within one built instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCourseItemModule;
import com.ixlavia.study.mvp.contract.StudyCourseItemContract;
import com.ixlavia.study.mvp.ui.fragment.StudyCourseItemFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCourseItemContract.View},
 * {@link StudyCourseItemContract.Model}
 *
 */
@FragmentScope
@Component(modules = StudyCourseItemModule.class, dependencies = AppComponent.class)
public interface StudyCourseItemComponent {
    void inject(StudyCourseItemFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Passing null throws NullPointerException at once; the view then satisfies any provider
         * parameter of that contract type.
         */
        @BindsInstance
        Builder view(StudyCourseItemContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyCourseItemComponent build();
    }
}
