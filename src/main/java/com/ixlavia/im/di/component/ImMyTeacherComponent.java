/*
 * Dagger component for ImMyTeacherActivity; its builder takes the activity's contract View and
 * AppComponent so ImMyTeacherModule's providers can request the View, and inject can be called
 * only on the built component.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.ImMyTeacherModule;
import com.ixlavia.im.mvp.contract.ImMyTeacherContract;
import com.ixlavia.im.mvp.ui.activity.ImMyTeacherActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope//声明与本类相同的生命周期
@Component(modules = ImMyTeacherModule.class, dependencies = AppComponent.class)//声明需要管理的 {@link Module} 和需要依赖的 {@link Component}
public interface ImMyTeacherComponent {
    void inject(ImMyTeacherActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * Leaving out view or appComponent makes build() throw IllegalStateException, and null is
         * not accepted as the view.
         */
        @BindsInstance
        ImMyTeacherComponent.Builder view(ImMyTeacherContract.View view);//绑定自身
        ImMyTeacherComponent.Builder appComponent(AppComponent appComponent);//绑定依赖的主件
        ImMyTeacherComponent build();//产出 ImMyTeacherComponent 组件
    }
}
