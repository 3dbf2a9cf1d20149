/*
 * Fragment-scoped Dagger component that injects LearnTextbookFragment, using LearnTextbookModule
 * and the objects AppComponent exposes.
 */
package com.ixlavia.learnservice.di.component;

import com.ixlavia.learnservice.di.module.LearnTextbookModule;
import com.ixlavia.learnservice.mvp.ui.fragment.LearnTextbookFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = LearnTextbookModule.class, dependencies = AppComponent.class)
public interface LearnTextbookComponent {
    void inject(LearnTextbookFragment fragment);
}
