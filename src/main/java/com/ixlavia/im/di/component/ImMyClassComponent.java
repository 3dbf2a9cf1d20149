/*
 * Dagger component for ImMyClassFragment whose builder binds the fragment's contract View
 * alongside AppComponent, so ImMyClassModule's providers can ask for that View; build() must come
 * before inject.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ImMyClassModule;
import com.ixlavia.im.mvp.contract.ImMyClassContract;
import com.ixlavia.im.mvp.ui.fragment.ImMyClassFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope//声明与本类相同的生命周期
@Component(modules = ImMyClassModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface ImMyClassComponent {
    void inject(ImMyClassFragment fragment);
    @Component.Builder
    interface Builder{
        /**
         * build() reports a skipped setter with IllegalStateException, and a null view is refused
         * here with NullPointerException.
         */
        @BindsInstance
        ImMyClassComponent.Builder view(ImMyClassContract.View view);//绑定自身
        ImMyClassComponent.Builder appComponent(AppComponent appComponent);//绑定依赖的主件
        ImMyClassComponent build();//产出 ImMyClassComponent 组件
    }
}
