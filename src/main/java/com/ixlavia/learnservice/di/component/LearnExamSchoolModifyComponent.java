/*
 * Activity-scoped Dagger component that injects LearnExamSchoolModifyActivity. It uses the
 * builder-supplied view, LearnExamSchoolModifyModule's Model binding and AppComponent's exports.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnExamSchoolModifyModule;
import com.ixlavia.learnservice.mvp.contract.LearnExamSchoolModifyContract;
import com.ixlavia.learnservice.mvp.ui.activity.LearnExamSchoolModifyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LearnExamSchoolModifyModule.class, dependencies = AppComponent.class)
public interface LearnExamSchoolModifyComponent {
    void inject(LearnExamSchoolModifyActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance directly, so no module object is needed to carry it; null is
         * rejected.
         */
        @BindsInstance
        LearnExamSchoolModifyComponent.Builder view(LearnExamSchoolModifyContract.View view);

        LearnExamSchoolModifyComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails if either the view or appComponent was not supplied.
         */
        LearnExamSchoolModifyComponent build();
    }
}
