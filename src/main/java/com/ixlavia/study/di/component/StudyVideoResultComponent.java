/*
 * Dagger component that injects StudyVideoResultActivity, joining StudyVideoResultModule's model
 * binding, the view passed to the builder and AppComponent's exported objects under activity
 * scope.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyVideoResultModule;
import com.ixlavia.study.mvp.contract.StudyVideoResultContract;
import com.ixlavia.study.mvp.ui.activity.StudyVideoResultActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyVideoResultModule.class, dependencies = AppComponent.class)
public interface StudyVideoResultComponent {
    /**
     * Fills the activity's injected fields, so call it on an instance built after view and
     * appComponent were both set.
     */
    void inject(StudyVideoResultActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyVideoResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyVideoResultComponent build();
    }
}
