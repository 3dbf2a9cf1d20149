/*
 * Gives a SelectCompanyActivity its presenter during injection. The constructor and create only
 * store the provider. Each injectMembers call takes a presenter from that provider and passes it
 * to the base-activity injector's injectMPresenter. Whether the instance is new or shared depends
 * on the provider's scope.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.SelectCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCompanyActivity_MembersInjector implements MembersInjector<SelectCompanyActivity> {
  private final Provider<SelectCompanyPresenter> mPresenterProvider;

  public SelectCompanyActivity_MembersInjector(Provider<SelectCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCompanyActivity> create(
      Provider<SelectCompanyPresenter> mPresenterProvider) {
    return new SelectCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCompanyActivity instance) {
    // Provider.get runs at injection time, not when this injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
