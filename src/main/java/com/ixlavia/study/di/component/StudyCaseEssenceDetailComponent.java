/*
 * Dagger component that supplies StudyCaseEssenceDetailActivity from StudyCaseEssenceDetailModule
 * plus the app-level AppComponent. Activity-scoped providers return the same object for every
 * request within one component instance.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyCaseEssenceDetailModule;
import com.ixlavia.study.mvp.contract.StudyCaseEssenceDetailContract;
import com.ixlavia.study.mvp.ui.activity.StudyCaseEssenceDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyCaseEssenceDetailContract.View},
 * {@link StudyCaseEssenceDetailContract.Model}
 *
 */
@ActivityScope
@Component(modules = StudyCaseEssenceDetailModule.class, dependencies = AppComponent.class)
public interface StudyCaseEssenceDetailComponent {
    void inject(StudyCaseEssenceDetailActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyCaseEssenceDetailContract.View view);

        Builder appComponent(AppComponent appComponent);
        /**
         * Both view and appComponent are checked here, and a missing one raises
         * IllegalStateException.
         */
        StudyCaseEssenceDetailComponent build();
    }
}
