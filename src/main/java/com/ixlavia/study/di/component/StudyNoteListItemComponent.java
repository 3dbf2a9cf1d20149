/*
 * Dagger component with fragment scope that injects StudyNoteListItemFragment using
 * StudyNoteListItemModule and the objects AppComponent exposes. The builder binds the fragment's
 * contract view directly, and build() needs it and the AppComponent.
 */
package com.ixlavia.study.di.component;

import com.ixlavia.study.di.module.StudyNoteListItemModule;
import com.ixlavia.study.mvp.contract.StudyNoteListItemContract;
import com.ixlavia.study.mvp.ui.fragment.StudyNoteListItemFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = StudyNoteListItemModule.class, dependencies = AppComponent.class)
public interface StudyNoteListItemComponent {
    void inject(StudyNoteListItemFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyNoteListItemContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyNoteListItemComponent build();
    }
}
