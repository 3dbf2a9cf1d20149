/*
 * Gives StudySituationFragment its presenter. injectMembers takes whatever the provider returns
 * and stores it through the base fragment's injector, which is how mPresenter is set before
 * initData calls getSituation.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudySituationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudySituationFragment_MembersInjector implements MembersInjector<StudySituationFragment> {
  private final Provider<StudySituationPresenter> mPresenterProvider;

  public StudySituationFragment_MembersInjector(
      Provider<StudySituationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider; it has the same effect as calling the constructor.
   */
  public static MembersInjector<StudySituationFragment> create(
      Provider<StudySituationPresenter> mPresenterProvider) {
    return new StudySituationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudySituationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
