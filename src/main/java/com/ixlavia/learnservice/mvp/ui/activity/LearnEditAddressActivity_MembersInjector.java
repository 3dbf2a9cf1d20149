/*
 * Supplies LearnEditAddressActivity's presenter: each injectMembers call asks the provider for a
 * presenter and stores it through the base activity's presenter injector.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnEditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnEditAddressActivity_MembersInjector implements MembersInjector<LearnEditAddressActivity> {
  private final Provider<LearnEditAddressPresenter> mPresenterProvider;

  public LearnEditAddressActivity_MembersInjector(
      Provider<LearnEditAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<LearnEditAddressActivity> create(
      Provider<LearnEditAddressPresenter> mPresenterProvider) {
    return new LearnEditAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnEditAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
