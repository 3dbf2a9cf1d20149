/*
 * Dagger members injector for StudyIndexFragment: it keeps the presenter provider it was built
 * with, and on injection it takes a StudyIndexPresenter from that provider and stores it in the
 * fragment.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.StudyIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyIndexFragment_MembersInjector implements MembersInjector<StudyIndexFragment> {
  private final Provider<StudyIndexPresenter> mPresenterProvider;

  public StudyIndexFragment_MembersInjector(Provider<StudyIndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyIndexFragment> create(
      Provider<StudyIndexPresenter> mPresenterProvider) {
    return new StudyIndexFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyIndexFragment instance) {
    // The presenter goes through the BaseFragment injector, so it lands in the base class's
    // presenter field and not in a field declared on StudyIndexFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
