/*
 * Injects SubsidyFragment's presenter: create wraps a presenter provider, and injectMembers takes
 * a SubsidyPresenter from it on each call and sets it through BaseFragment_MembersInjector.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.SubsidyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubsidyFragment_MembersInjector implements MembersInjector<SubsidyFragment> {
  private final Provider<SubsidyPresenter> mPresenterProvider;

  public SubsidyFragment_MembersInjector(Provider<SubsidyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubsidyFragment> create(
      Provider<SubsidyPresenter> mPresenterProvider) {
    return new SubsidyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubsidyFragment instance) {
    // Calls get() once per injection; whether that returns a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
