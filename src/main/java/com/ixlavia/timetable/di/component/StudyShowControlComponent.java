/*
 * Dagger graph at fragment scope for StudyShowControlFragment. Bindings come from
 * StudyShowControlModule and the app-wide AppComponent, and inject() populates the fragment's
 * @Inject members.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.StudyShowControlModule;
import com.ixlavia.timetable.mvp.contract.StudyShowControlContract;
import com.ixlavia.timetable.mvp.ui.fragment.StudyShowControlFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：学习不同状态区分
 */
@FragmentScope
@Component(modules = StudyShowControlModule.class, dependencies = AppComponent.class)
public interface StudyShowControlComponent {
    void inject(StudyShowControlFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view is bound as-is; build() fails unless both view and appComponent have
         * been given.
         */
        @BindsInstance
        Builder view(StudyShowControlContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyShowControlComponent build();
    }
}
