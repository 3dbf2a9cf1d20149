/*
 * Gives a StudyCaseStudentFragment its presenter. Each injectMembers call takes one presenter from
 * the stored Provider and passes it to BaseFragment_MembersInjector.injectMPresenter along with
 * the fragment.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCaseStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseStudentFragment_MembersInjector
    implements MembersInjector<StudyCaseStudentFragment> {
  private final Provider<StudyCaseStudentPresenter> mPresenterProvider;

  public StudyCaseStudentFragment_MembersInjector(
      Provider<StudyCaseStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCaseStudentFragment> create(
      Provider<StudyCaseStudentPresenter> mPresenterProvider) {
    return new StudyCaseStudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCaseStudentFragment instance) {
    // get() runs once per injection. Whether that yields a new presenter each time is up to the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
