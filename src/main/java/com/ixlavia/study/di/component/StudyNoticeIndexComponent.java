/*
 * Dagger component with activity scope that injects StudyNoticeIndexActivity using
 * StudyNoticeIndexModule and the objects AppComponent exposes. The builder binds the screen's
 * contract view directly, and build() needs it and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyNoticeIndexModule;
import com.ixlavia.study.mvp.contract.StudyNoticeIndexContract;
import com.ixlavia.study.mvp.ui.activity.StudyNoticeIndexActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StudyNoticeIndexModule.class, dependencies = AppComponent.class)
public interface StudyNoticeIndexComponent {
    void inject(StudyNoticeIndexActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyNoticeIndexContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyNoticeIndexComponent build();
    }
}
