/*
 * Injects a SnsTestMainActivity's presenter. The Provider given at construction supplies a
 * presenter on each injectMembers call, and the result is stored through
 * BaseActivity_MembersInjector into the activity's mPresenter field.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsTestMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsTestMainActivity_MembersInjector implements MembersInjector<SnsTestMainActivity> {
  private final Provider<SnsTestMainPresenter> mPresenterProvider;

  public SnsTestMainActivity_MembersInjector(Provider<SnsTestMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsTestMainActivity> create(
      Provider<SnsTestMainPresenter> mPresenterProvider) {
    return new SnsTestMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsTestMainActivity instance) {
    // Calls get() on every injection. Whether the instance is shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
