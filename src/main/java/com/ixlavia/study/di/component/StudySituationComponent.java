/*
 * Dagger component with fragment scope that injects StudySituationFragment from
 * StudySituationModule and AppComponent's exposed objects. Its builder takes the fragment's
 * contract view as a bound instance, and build() requires view and appComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudySituationModule;
import com.ixlavia.study.mvp.contract.StudySituationContract;
import com.ixlavia.study.mvp.ui.fragment.StudySituationFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudySituationModule.class, dependencies = AppComponent.class)
public interface StudySituationComponent {
    void inject(StudySituationFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudySituationContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudySituationComponent build();
    }
}
