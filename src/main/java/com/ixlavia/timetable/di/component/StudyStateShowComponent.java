/*
 * Dagger graph at fragment scope for StudyStateShowFragment. StudyStateShowModule and AppComponent
 * supply its bindings, and inject() sets the fragment's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.StudyStateShowModule;
import com.ixlavia.timetable.mvp.contract.StudyStateShowContract;
import com.ixlavia.timetable.mvp.ui.fragment.StudyStateShowFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudyStateShowModule.class, dependencies = AppComponent.class)
public interface StudyStateShowComponent {
    void inject(StudyStateShowFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view into the graph; both builder setters must be called before
         * build().
         */
        @BindsInstance
        Builder view(StudyStateShowContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyStateShowComponent build();
    }
}
