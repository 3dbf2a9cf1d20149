/*
 * Gives a SetPassWordActivity its presenter during injection. The provider is stored through the
 * constructor or create. Each injectMembers call takes a presenter from it and passes it to the
 * base-activity injector's injectMPresenter, which the activity relies on before calling the
 * presenter on submit.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.SetPassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPassWordActivity_MembersInjector implements MembersInjector<SetPassWordActivity> {
  private final Provider<SetPassWordPresenter> mPresenterProvider;

  public SetPassWordActivity_MembersInjector(Provider<SetPassWordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPassWordActivity> create(
      Provider<SetPassWordPresenter> mPresenterProvider) {
    return new SetPassWordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPassWordActivity instance) {
    // Calls get once per injection. The provider's scope decides whether the presenter instance is
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
