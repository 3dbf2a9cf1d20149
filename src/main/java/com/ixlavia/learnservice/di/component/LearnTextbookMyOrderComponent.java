/*
 * Fragment-scoped Dagger component that injects LearnTextbookMyOrderFragment, drawing on
 * LearnTextbookMyOrderModule and AppComponent's exports.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnTextbookMyOrderModule;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnTextbookMyOrderFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = LearnTextbookMyOrderModule.class, dependencies = AppComponent.class)
public interface LearnTextbookMyOrderComponent {
    void inject(LearnTextbookMyOrderFragment fragment);
}
