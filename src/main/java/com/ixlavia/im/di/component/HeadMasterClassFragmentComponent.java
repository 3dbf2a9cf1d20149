/*
 * Dagger component for HeadMasterClassFragmentFragment whose builder takes the fragment's contract
 * View and the AppComponent, so HeadMasterClassFragmentModule's bindings can depend on that View;
 * the setters run first, then build(), then inject.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.HeadMasterClassFragmentModule;
import com.ixlavia.im.mvp.contract.HeadMasterClassFragmentContract;
import com.ixlavia.im.mvp.ui.fragment.HeadMasterClassFragmentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope//声明与本类相同的生命周期
@Component(modules = HeadMasterClassFragmentModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface HeadMasterClassFragmentComponent {
    void inject(HeadMasterClassFragmentFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Both setters are required: build() throws IllegalStateException when either was skipped,
         * and a null view is rejected with NullPointerException at this call.
         */
        @BindsInstance
        Builder view(HeadMasterClassFragmentContract.View view);//绑定自身

        Builder appComponent(AppComponent appComponent);//绑定依赖的主件


        HeadMasterClassFragmentComponent build();//产出 HeadMasterClassFragmentComponent 组件
    }



}
