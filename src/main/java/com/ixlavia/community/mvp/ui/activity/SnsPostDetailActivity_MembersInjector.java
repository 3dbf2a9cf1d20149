/*
 * Fills an SnsPostDetailActivity's presenter field: it holds a Provider of SnsPostDetailPresenter
 * and, on each injectMembers call, takes an instance from it and passes it to the base activity's
 * injector.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsPostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsPostDetailActivity_MembersInjector implements MembersInjector<SnsPostDetailActivity> {
  private final Provider<SnsPostDetailPresenter> mPresenterProvider;

  public SnsPostDetailActivity_MembersInjector(Provider<SnsPostDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsPostDetailActivity> create(
      Provider<SnsPostDetailPresenter> mPresenterProvider) {
    return new SnsPostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsPostDetailActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
