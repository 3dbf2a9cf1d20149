/*
 * Dagger component for StudyCaseMyAnalyseFragment that merges StudyCaseMyAnalyseModule with
 * bindings from AppComponent and writes them into the fragment's @Inject fields.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCaseMyAnalyseModule;
import com.ixlavia.study.mvp.contract.StudyCaseMyAnalyseContract;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseMyAnalyseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCaseMyAnalyseContract.View},
 * {@link StudyCaseMyAnalyseContract.Model}
 *
 */
@FragmentScope
@Component(modules = StudyCaseMyAnalyseModule.class, dependencies = AppComponent.class)
public interface StudyCaseMyAnalyseComponent {
    /**
     * Overwrites the fragment's injected fields on every call. Building a new component and
     * injecting again yields new fragment-scoped objects rather than reusing the old ones.
     */
    void inject(StudyCaseMyAnalyseFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyCaseMyAnalyseContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyCaseMyAnalyseComponent build();
    }
}
