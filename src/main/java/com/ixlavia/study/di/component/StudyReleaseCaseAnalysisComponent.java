/*
 * Dagger component, scoped to one activity, that builds StudyReleaseCaseAnalysisActivity's
 * dependencies from StudyReleaseCaseAnalysisModule and the app-wide AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyReleaseCaseAnalysisModule;
import com.ixlavia.study.mvp.contract.StudyReleaseCaseAnalysisContract;
import com.ixlavia.study.mvp.ui.activity.StudyReleaseCaseAnalysisActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyReleaseCaseAnalysisContract.View} (发布案例分析),
 * {@link StudyReleaseCaseAnalysisContract.Model} (发布案例分析实体类)
 *
 */
@ActivityScope
@Component(modules = StudyReleaseCaseAnalysisModule.class, dependencies = AppComponent.class)
public interface StudyReleaseCaseAnalysisComponent {
    /**
     * Fills the activity's injected fields; call it after build() and before those fields are
     * read.
     */
    void inject(StudyReleaseCaseAnalysisActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The activity hands itself in as the contract view, so the module can supply it to what
         * it creates.
         */
        @BindsInstance
        Builder view(StudyReleaseCaseAnalysisContract.View view);

        /**
         * Must be set before build(), which throws if the dependency is missing.
         */
        Builder appComponent(AppComponent appComponent);
        StudyReleaseCaseAnalysisComponent build();
    }
}
