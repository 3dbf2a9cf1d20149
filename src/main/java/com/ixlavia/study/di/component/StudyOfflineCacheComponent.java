/*
 * Dagger component with activity scope that injects StudyOfflineCacheActivity from
 * StudyOfflineCacheModule and AppComponent's exposed objects. Its builder takes the screen's
 * contract view as a bound instance; build() requires view and appComponent both set.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyOfflineCacheModule;
import com.ixlavia.study.mvp.contract.StudyOfflineCacheContract;
import com.ixlavia.study.mvp.ui.activity.StudyOfflineCacheActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyOfflineCacheModule.class, dependencies = AppComponent.class)
public interface StudyOfflineCacheComponent {
    void inject(StudyOfflineCacheActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyOfflineCacheContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyOfflineCacheComponent build();
    }
}
