/*
 * Supplies the presenter to a CourseCatalogueFragment. create wraps a Provider, and injectMembers
 * takes an instance from it and passes it to the base fragment's presenter injector.
 */
package com.ixlavia.timetable.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.CourseCataloguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCatalogueFragment_MembersInjector implements MembersInjector<CourseCatalogueFragment> {
  private final Provider<CourseCataloguePresenter> mPresenterProvider;

  public CourseCatalogueFragment_MembersInjector(
      Provider<CourseCataloguePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCatalogueFragment> create(
      Provider<CourseCataloguePresenter> mPresenterProvider) {
    return new CourseCatalogueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCatalogueFragment instance) {
    // Calls get once per injection; whether each call returns a shared instance depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
