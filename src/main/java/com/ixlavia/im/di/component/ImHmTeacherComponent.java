/*
 * Dagger component for ImHmTeacherActivity; its builder receives the activity's contract View and
 * the AppComponent, so ImHmTeacherModule's providers can take that View as a parameter. The
 * setters run first, then build(), then inject.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ImHmTeacherModule;
import com.ixlavia.im.mvp.contract.ImHmTeacherContract;
import com.ixlavia.im.mvp.ui.activity.ImHmTeacherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope//声明与本类相同的生命周期
@Component(modules = ImHmTeacherModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface ImHmTeacherComponent {
    void inject(ImHmTeacherActivity activity);
    @Component.Builder
    interface Builder{
        /**
         * A missing setter makes build() throw IllegalStateException, and a null view throws
         * NullPointerException at this call.
         */
        @BindsInstance
        ImHmTeacherComponent.Builder view(ImHmTeacherContract.View view);//绑定自身
        ImHmTeacherComponent.Builder appComponent(AppComponent appComponent);//绑定依赖的主件
        ImHmTeacherComponent build();//产出 ImHmTeacherComponent 组件
    }
}
