/*
 * Dagger graph at fragment scope for StudyIndexFragment. It combines StudyIndexModule with
 * AppComponent, and inject() fills the fragment's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.StudyIndexModule;
import com.ixlavia.timetable.mvp.contract.StudyIndexContract;
import com.ixlavia.timetable.mvp.ui.fragment.StudyIndexFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 描述：学习主界面
 */
@FragmentScope
@Component(modules = StudyIndexModule.class, dependencies = AppComponent.class)
public interface StudyIndexComponent {
    void inject(StudyIndexFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view for the module's providers; build() requires both view and
         * appComponent to be set.
         */
        @BindsInstance
        Builder view(StudyIndexContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyIndexComponent build();
    }
}
