/*
 * Injects a presenter into a fragment: the factory stores the Provider, and each injectMembers
 * call asks it for a presenter and passes it to the base fragment's injector, which does the
 * actual assignment.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.UniversityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniversityFragment_MembersInjector
    implements MembersInjector<UniversityFragment> {
  private final Provider<UniversityPresenter> mPresenterProvider;

  public UniversityFragment_MembersInjector(Provider<UniversityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UniversityFragment> create(
      Provider<UniversityPresenter> mPresenterProvider) {
    return new UniversityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UniversityFragment instance) {
    // A new get() call per injection, so the fragment gets the provider's current result rather
    // than one cached here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
