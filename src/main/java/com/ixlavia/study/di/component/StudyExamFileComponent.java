/*
 * Dagger component that builds the graph for StudyExamFileFragment from StudyExamFileModule and
 * AppComponent. Fragment-scoped objects are created once per built instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyExamFileModule;
import com.ixlavia.study.mvp.contract.StudyExamFileContract;
import com.ixlavia.study.mvp.ui.fragment.StudyExamFileFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyExamFileContract.View},
 * {@link StudyExamFileContract.Model}
 *
 */
@FragmentScope
@Component(modules = StudyExamFileModule.class, dependencies = AppComponent.class)
public interface StudyExamFileComponent {
    void inject(StudyExamFileFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyExamFileContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyExamFileComponent build();
    }
}
