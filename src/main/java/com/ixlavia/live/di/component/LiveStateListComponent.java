/*
 * Fragment-scoped Dagger component that fills a LiveStateListFragment using AppComponent's
 * bindings and the view and model from LiveStateListModule.
 */
package com.ixlavia.live.di.component;

import com.ixlavia.live.di.module.LiveStateListModule;
import com.ixlavia.live.mvp.ui.fragment.LiveStateListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = LiveStateListModule.class, dependencies = AppComponent.class)
public interface LiveStateListComponent {
    void inject(LiveStateListFragment fragment);
}
