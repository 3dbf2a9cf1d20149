/*
 * Dagger component for IMGroupMembersActivity, created through a builder that takes the activity's
 * contract View and AppComponent, so IMGroupMembersModule can use that View in what it provides.
 */
package com.ixlavia.im.di.component;

import com.ixlavia.im.di.module.IMGroupMembersModule;
import com.ixlavia.im.mvp.contract.IMGroupMembersContract;
import com.ixlavia.im.mvp.ui.activity.IMGroupMembersActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IMGroupMembersModule.class, dependencies = AppComponent.class)
public interface IMGroupMembersComponent {
    void inject(IMGroupMembersActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * build() throws IllegalStateException if this setter or appComponent was never called,
         * and passing a null view throws NullPointerException immediately.
         */
        @BindsInstance
        IMGroupMembersComponent.Builder view(IMGroupMembersContract.View view);//绑定自身

        IMGroupMembersComponent.Builder appComponent(AppComponent appComponent);//绑定依赖的主件


        IMGroupMembersComponent build();//产出 IMGroupMembersComponent 组件
    }
}
