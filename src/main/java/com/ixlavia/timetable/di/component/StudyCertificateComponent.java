/*
 * Dagger graph at activity scope for StudyCertificateActivity. Bindings come from
 * StudyCertificateModule and AppComponent, and inject() populates the activity's @Inject fields.
 */
package com.ixlavia.timetable.di.component;

import com.ixlavia.timetable.di.module.StudyCertificateModule;
import com.ixlavia.timetable.mvp.contract.StudyCertificateContract;
import com.ixlavia.timetable.mvp.ui.activity.StudyCertificateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyCertificateModule.class, dependencies = AppComponent.class)
public interface StudyCertificateComponent {
    void inject(StudyCertificateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view an injectable binding; both view and appComponent must be provided
         * before build() succeeds.
         */
        @BindsInstance
        Builder view(StudyCertificateContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyCertificateComponent build();
    }
}
