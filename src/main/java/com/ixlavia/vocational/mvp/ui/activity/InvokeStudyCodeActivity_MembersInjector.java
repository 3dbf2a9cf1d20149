/*
 * Puts the presenter into the activity: create wraps the presenter provider, and injectMembers
 * takes one instance from it per call and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the mPresenter field that the activity
 * null-checks before every request. The provider decides whether instances are shared.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.InvokeStudyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvokeStudyCodeActivity_MembersInjector implements MembersInjector<InvokeStudyCodeActivity> {
  private final Provider<InvokeStudyCodePresenter> mPresenterProvider;

  public InvokeStudyCodeActivity_MembersInjector(Provider<InvokeStudyCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvokeStudyCodeActivity> create(
      Provider<InvokeStudyCodePresenter> mPresenterProvider) {
    return new InvokeStudyCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvokeStudyCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
