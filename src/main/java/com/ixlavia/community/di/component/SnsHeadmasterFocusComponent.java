/*
 * Fragment-scoped Dagger component that injects SnsHeadmasterFocusFragment from
 * SnsHeadmasterFocusModule and the app-wide AppComponent, and is created through the builder
 * below.
 */
package com.ixlavia.community.di.component;

import com.ixlavia.community.di.module.SnsHeadmasterFocusModule;
import com.ixlavia.community.mvp.contract.SnsHeadmasterFocusContract;
import com.ixlavia.community.mvp.ui.fragment.SnsHeadmasterFocusFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SnsHeadmasterFocusModule.class)
public interface SnsHeadmasterFocusComponent {
    void inject(SnsHeadmasterFocusFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment's view instance for SnsHeadmasterFocusContract.View; both view and
         * appComponent must be given before build, or Dagger's build fails.
         */
        @BindsInstance
        Builder view(SnsHeadmasterFocusContract.View view);
        Builder appComponent(AppComponent appComponent);
        SnsHeadmasterFocusComponent build();
    }
}
