/*
 * Activity-scoped Dagger module for the IMChatRecordSelectTeacher screen. It returns the View
 * given to its constructor and binds the contract Model to an injected
 * IMChatRecordSelectTeacherModel, one of each per activity scope.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.IMChatRecordSelectTeacherContract;
import com.ixlavia.im.mvp.model.IMChatRecordSelectTeacherModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class IMChatRecordSelectTeacherModule {
    /**
     * Stored once at construction and returned as-is by provideIMChatRecordSelectTeacherView, with
     * no null check in this class.
     */
    private IMChatRecordSelectTeacherContract.View view;

    /**
     * 构建IMChatRecordSelectTeacherModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IMChatRecordSelectTeacherModule(IMChatRecordSelectTeacherContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IMChatRecordSelectTeacherContract.View provideIMChatRecordSelectTeacherView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    IMChatRecordSelectTeacherContract.Model provideIMChatRecordSelectTeacherModel(IMChatRecordSelectTeacherModel model) {
        return model;
    }
}
