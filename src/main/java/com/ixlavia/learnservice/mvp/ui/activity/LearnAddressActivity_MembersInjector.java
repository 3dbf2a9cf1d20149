/*
 * Supplies a LearnAddressActivity with its presenter. injectMembers reads one
 * LearnAddressPresenter from the provider and passes it to BaseActivity_MembersInjector, which
 * sets the mPresenter field the activity inherits. The provider is read again on every
 * injectMembers call.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAddressActivity_MembersInjector implements MembersInjector<LearnAddressActivity> {
  private final Provider<LearnAddressPresenter> mPresenterProvider;

  public LearnAddressActivity_MembersInjector(Provider<LearnAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnAddressActivity> create(
      Provider<LearnAddressPresenter> mPresenterProvider) {
    return new LearnAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnAddressActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
