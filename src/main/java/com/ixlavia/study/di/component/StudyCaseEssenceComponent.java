/*
 * Dagger component for StudyCaseEssenceFragment, with StudyCaseEssenceModule and AppComponent as
 * its sources. Each built instance keeps its own fragment-scoped bindings, shared only inside that
 * instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCaseEssenceModule;
import com.ixlavia.study.mvp.contract.StudyCaseEssenceContract;
import com.ixlavia.study.mvp.ui.fragment.StudyCaseEssenceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCaseEssenceContract.View},
 * {@link StudyCaseEssenceContract.Model}
 *
 */
@FragmentScope
@Component(modules = StudyCaseEssenceModule.class, dependencies = AppComponent.class)
public interface StudyCaseEssenceComponent {
    void inject(StudyCaseEssenceFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyCaseEssenceContract.View view);

        /**
         * Required, because this component's modules can see only what AppComponent exposes
         * through its methods, and build fails without it.
         */
        Builder appComponent(AppComponent appComponent);
        StudyCaseEssenceComponent build();
    }
}
