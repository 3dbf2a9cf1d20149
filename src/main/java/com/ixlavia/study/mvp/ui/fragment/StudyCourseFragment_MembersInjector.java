/*
 * Injects StudyCourseFragment's presenter for Dagger. create wraps a provider, and each
 * injectMembers call asks that provider for a presenter and hands it to
 * BaseFragment_MembersInjector.injectMPresenter. Whether the presenter is new or shared depends on
 * how the provider is scoped.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseFragment_MembersInjector implements MembersInjector<StudyCourseFragment> {
  private final Provider<StudyCoursePresenter> mPresenterProvider;

  public StudyCourseFragment_MembersInjector(Provider<StudyCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCourseFragment> create(
      Provider<StudyCoursePresenter> mPresenterProvider) {
    return new StudyCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
