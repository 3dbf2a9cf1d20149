/*
 * Supplies the fragment's presenter for Dagger. Each injectMembers call takes a value from the
 * provider and hands it to the base fragment injector, which sets the presenter field.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.StudyStateShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyStateShowFragment_MembersInjector implements MembersInjector<StudyStateShowFragment> {
    private final Provider<StudyStateShowPresenter> mPresenterProvider;

    public StudyStateShowFragment_MembersInjector(Provider<StudyStateShowPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StudyStateShowFragment> create(Provider<StudyStateShowPresenter> mPresenterProvider) {
        return new StudyStateShowFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudyStateShowFragment instance) {
        // The provider decides whether each call gets a new presenter or a shared one.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
