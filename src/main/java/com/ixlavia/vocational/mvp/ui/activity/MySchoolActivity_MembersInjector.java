/*
 * Dagger members injector for MySchoolActivity. It keeps a provider of MySchoolPresenter, and on
 * injectMembers it takes one presenter from that provider and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.MySchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySchoolActivity_MembersInjector implements MembersInjector<MySchoolActivity> {
  private final Provider<MySchoolPresenter> mPresenterProvider;

  public MySchoolActivity_MembersInjector(Provider<MySchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySchoolActivity> create(
      Provider<MySchoolPresenter> mPresenterProvider) {
    return new MySchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySchoolActivity instance) {
    // Calls get on the provider each time, so whether activities share one presenter depends on
    // how that provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
