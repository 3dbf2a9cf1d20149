/*
 * Dagger component that wires StudyCaseAnalysisActivity. Its builder takes the screen's contract
 * view and the shared AppComponent, and StudyCaseAnalysisModule supplies the rest of the
 * activity-scoped graph.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCaseAnalysisModule;
import com.ixlavia.study.mvp.contract.StudyCaseAnalysisContract;
import com.ixlavia.study.mvp.ui.activity.StudyCaseAnalysisActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCaseAnalysisContract.View},
 * {@link StudyCaseAnalysisContract.Model}
 *
 */
@ActivityScope
@Component(modules = StudyCaseAnalysisModule.class, dependencies = AppComponent.class)
public interface StudyCaseAnalysisComponent {
    void inject(StudyCaseAnalysisActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view given here becomes a binding that any module provider can request; passing null
         * fails at once with a NullPointerException.
         */
        @BindsInstance
        Builder view(StudyCaseAnalysisContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyCaseAnalysisComponent build();
    }
}
