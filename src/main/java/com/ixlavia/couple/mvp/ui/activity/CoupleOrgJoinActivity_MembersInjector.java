/*
 * Fills CoupleOrgJoinActivity's presenter from a Provider. It hands the work to the base
 * activity's injector, which writes the inherited mPresenter field.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.couple.mvp.presenter.CoupleOrgJoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleOrgJoinActivity_MembersInjector implements MembersInjector<CoupleOrgJoinActivity> {
  private final Provider<CoupleOrgJoinPresenter> mPresenterProvider;

  public CoupleOrgJoinActivity_MembersInjector(Provider<CoupleOrgJoinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoupleOrgJoinActivity> create(
      Provider<CoupleOrgJoinPresenter> mPresenterProvider) {
    return new CoupleOrgJoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoupleOrgJoinActivity instance) {
    // Every call takes a value from the provider at that moment. Whether repeated calls get one
    // shared presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
