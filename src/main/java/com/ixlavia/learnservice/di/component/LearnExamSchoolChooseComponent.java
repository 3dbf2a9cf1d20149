/*
 * Activity-scoped Dagger component that injects LearnExamSchoolChooseActivity. The view arrives
 * through the builder, the Model through LearnExamSchoolChooseModule's binding, and shared objects
 * through AppComponent.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamSchoolChooseModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolChooseContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamSchoolChooseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamSchoolChooseModule.class, dependencies = AppComponent.class)
public interface LearnExamSchoolChooseComponent {
    void inject(LearnExamSchoolChooseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the given view into the graph as an instance binding; null is rejected.
         */
        @BindsInstance
        LearnExamSchoolChooseComponent.Builder view(LearnExamSchoolChooseContract.View view);

        LearnExamSchoolChooseComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless view and appComponent were both set.
         */
        LearnExamSchoolChooseComponent build();
    }
}
