/*
 * Dagger module for a LiveStateListFragment's graph. Both bindings carry fragment scope rather
 * than activity scope: the view is the instance given at construction, and the model is an
 * injected LiveStateListModel exposed as LiveStateListContract.Model.
 */
package com.ixlavia.live.di.module;

import com.ixlavia.live.mvp.contract.LiveStateListContract;
import com.ixlavia.live.mvp.model.LiveStateListModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveStateListModule {
    private LiveStateListContract.View view;


    /**
     * 构建LiveStateListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LiveStateListModule(LiveStateListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveStateListContract.View provideLiveStateListFragmentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    LiveStateListContract.Model provideLiveStateListFragmentModel(LiveStateListModel model) {
        return model;
    }
}
