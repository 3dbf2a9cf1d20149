/*
 * Fragment-scoped Dagger component that injects LearnExamIndexSubFragment. It combines the view
 * given to its builder, the Model binding from LearnExamIndexSubModule, and what AppComponent
 * exposes.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamIndexSubModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamIndexSubContract;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnExamIndexSubFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = LearnExamIndexSubModule.class, dependencies = AppComponent.class)
public interface LearnExamIndexSubComponent {
    void inject(LearnExamIndexSubFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view instance directly into the graph; null is rejected.
         */
        @BindsInstance
        LearnExamIndexSubComponent.Builder view(LearnExamIndexSubContract.View view);

        LearnExamIndexSubComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if view or appComponent was not set before this call.
         */
        LearnExamIndexSubComponent build();
    }
}
