/*
 * Dagger members injector for StudyShowControlFragment: it keeps the presenter provider given at
 * construction, and on each injectMembers call it takes a StudyShowControlPresenter from that
 * provider and stores it through BaseFragment's presenter injector.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.StudyShowControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyShowControlFragment_MembersInjector implements MembersInjector<StudyShowControlFragment> {
  private final Provider<StudyShowControlPresenter> mPresenterProvider;

  public StudyShowControlFragment_MembersInjector(Provider<StudyShowControlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyShowControlFragment> create(
      Provider<StudyShowControlPresenter> mPresenterProvider) {
    return new StudyShowControlFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyShowControlFragment instance) {
    // The provider is queried on every call, so injecting two fragments asks it twice.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
