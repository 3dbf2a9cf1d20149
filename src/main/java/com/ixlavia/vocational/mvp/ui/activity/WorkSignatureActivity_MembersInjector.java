/*
 * Injects WorkSignatureActivity's presenter. It keeps a provider of WorkSignaturePresenter, and
 * each injectMembers call takes one presenter from that provider and stores it in the activity's
 * mPresenter through the base activity's injector. The create method only wraps the constructor.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.WorkSignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSignatureActivity_MembersInjector
    implements MembersInjector<WorkSignatureActivity> {
  private final Provider<WorkSignaturePresenter> mPresenterProvider;

  public WorkSignatureActivity_MembersInjector(Provider<WorkSignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSignatureActivity> create(
      Provider<WorkSignaturePresenter> mPresenterProvider) {
    return new WorkSignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSignatureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
