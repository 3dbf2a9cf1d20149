/*
 * Gives a StudyCaseMyAnalyseFragment its presenter. The stored Provider is asked for a presenter
 * on every injectMembers call, and the result goes to
 * BaseFragment_MembersInjector.injectMPresenter for that fragment.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCaseMyAnalysePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseMyAnalyseFragment_MembersInjector
    implements MembersInjector<StudyCaseMyAnalyseFragment> {
  private final Provider<StudyCaseMyAnalysePresenter> mPresenterProvider;

  public StudyCaseMyAnalyseFragment_MembersInjector(
      Provider<StudyCaseMyAnalysePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCaseMyAnalyseFragment> create(
      Provider<StudyCaseMyAnalysePresenter> mPresenterProvider) {
    return new StudyCaseMyAnalyseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCaseMyAnalyseFragment instance) {
    // One get() per injection, so the provider's scope decides whether repeated injections share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
