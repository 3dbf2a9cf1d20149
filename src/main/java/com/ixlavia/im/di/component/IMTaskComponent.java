/*
 * Dagger component that gives IMTaskFragment the bindings of IMTaskModule and AppComponent.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMTaskModule;
import com.ixlavia.im.mvp.ui.fragment.IMTaskFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope//声明与本类相同的生命周期
@Component(modules = IMTaskModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface IMTaskComponent {
    void inject(IMTaskFragment fragment);
}
