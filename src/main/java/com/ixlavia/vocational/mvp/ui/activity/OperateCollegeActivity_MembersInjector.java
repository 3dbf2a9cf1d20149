/*
 * Dagger members injector for OperateCollegeActivity. It keeps a provider of
 * OperateCollegePresenter, and on injectMembers it takes one presenter from it and passes it with
 * the activity to BaseActivity_MembersInjector.injectMPresenter, so mPresenter is available to the
 * null-checked sync calls.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.OperateCollegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperateCollegeActivity_MembersInjector implements MembersInjector<OperateCollegeActivity> {
  private final Provider<OperateCollegePresenter> mPresenterProvider;

  public OperateCollegeActivity_MembersInjector(Provider<OperateCollegePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperateCollegeActivity> create(
      Provider<OperateCollegePresenter> mPresenterProvider) {
    return new OperateCollegeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperateCollegeActivity instance) {
    // Calls get on the provider each time it injects, so sharing of presenters between activities
    // depends on the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
