/*
 * Gives the activity its presenter: injectMembers takes one instance from the provider and stores
 * it through the base-activity injector, which sets the mPresenter field that the activity's
 * callbacks check and use.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.InvokeStudyVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvokeStudyVideoActivity_MembersInjector implements MembersInjector<InvokeStudyVideoActivity> {
  private final Provider<InvokeStudyVideoPresenter> mPresenterProvider;

  public InvokeStudyVideoActivity_MembersInjector(
      Provider<InvokeStudyVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvokeStudyVideoActivity> create(
      Provider<InvokeStudyVideoPresenter> mPresenterProvider) {
    return new InvokeStudyVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvokeStudyVideoActivity instance) {
    // Each call asks the provider again, so whether the presenter is shared depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
