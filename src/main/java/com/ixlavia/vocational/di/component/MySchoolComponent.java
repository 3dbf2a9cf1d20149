package com.ixlavia.vocational.di.component;

import com.ixlavia.vocational.di.module.MySchoolModule;
import com.ixlavia.vocational.mvp.contract.MySchoolContract;
import com.ixlavia.vocational.mvp.ui.activity.MySchoolActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph for the my-majors list, scoped to its lifetime. The builder takes the view and app component before
 * injecting.
 */
@ActivityScope
@Component(modules = MySchoolModule.class, dependencies = AppComponent.class)
public interface MySchoolComponent {
    void inject(MySchoolActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MySchoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        MySchoolComponent build();
    }
}
