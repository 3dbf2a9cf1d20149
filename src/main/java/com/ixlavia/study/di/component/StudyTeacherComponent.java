/*
 * Dagger component that injects StudyTeacherFragment under fragment scope, combining
 * StudyTeacherModule's model binding, the view handed to the builder and whatever AppComponent
 * exposes.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyTeacherModule;
import com.ixlavia.study.mvp.contract.StudyTeacherContract;
import com.ixlavia.study.mvp.ui.fragment.StudyTeacherFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudyTeacherModule.class, dependencies = AppComponent.class)
public interface StudyTeacherComponent {
    void inject(StudyTeacherFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyTeacherContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both view and appComponent must be set, in either order, before this call.
         */
        StudyTeacherComponent build();
    }
}
