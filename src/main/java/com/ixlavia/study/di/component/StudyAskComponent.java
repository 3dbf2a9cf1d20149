/*
 * Dagger component for StudyAskFragment that combines StudyAskModule with the bindings exported by
 * AppComponent. Fragment-scoped objects live as long as the component built for that fragment.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyAskModule;
import com.ixlavia.study.mvp.contract.StudyAskContract;
import com.ixlavia.study.mvp.ui.fragment.StudyAskFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过此接口可以给 {@link IView} 找到对应的 {@link IPresenter},
 * 并且初始化 {@link IPresenter} 中需要的对象 {@link StudyAskContract.View} (在线答疑列表),
 * {@link StudyAskContract.Model} (在线答疑列表实体类)
 *
 */
@FragmentScope
@Component(modules = StudyAskModule.class, dependencies = AppComponent.class)
public interface StudyAskComponent {
    void inject(StudyAskFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StudyAskContract.View view);

        Builder appComponent(AppComponent appComponent);
        StudyAskComponent build();
    }
}
