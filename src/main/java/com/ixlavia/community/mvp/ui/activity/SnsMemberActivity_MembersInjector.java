/*
 * Supplies SnsMemberActivity's presenter: each injectMembers call takes a new value from the
 * provider and passes it to the base activity's injector, which sets the mPresenter field.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsMemberActivity_MembersInjector implements MembersInjector<SnsMemberActivity> {
  private final Provider<SnsMemberPresenter> mPresenterProvider;

  public SnsMemberActivity_MembersInjector(Provider<SnsMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsMemberActivity> create(
      Provider<SnsMemberPresenter> mPresenterProvider) {
    return new SnsMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
