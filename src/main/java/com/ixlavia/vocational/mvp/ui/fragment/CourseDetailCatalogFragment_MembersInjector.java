/*
 * Injects a CourseDetailCatalogFragment's presenter through Dagger. create and the constructor
 * both keep a Provider of CourseDetailCatalogPresenter. Each injectMembers call obtains one
 * presenter from that provider and hands it to BaseFragment_MembersInjector.injectMPresenter,
 * which sets it on the instance.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.CourseDetailCatalogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailCatalogFragment_MembersInjector implements MembersInjector<CourseDetailCatalogFragment> {
  private final Provider<CourseDetailCatalogPresenter> mPresenterProvider;

  public CourseDetailCatalogFragment_MembersInjector(
      Provider<CourseDetailCatalogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailCatalogFragment> create(
      Provider<CourseDetailCatalogPresenter> mPresenterProvider) {
    return new CourseDetailCatalogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailCatalogFragment instance) {
    // get is called once per injection, so whether two fragments share a presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
