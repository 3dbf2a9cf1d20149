/*
 * Gives an ElectiveVideoActivity its presenter. Each injectMembers call takes one value from the
 * provider and stores it through BaseActivity's mPresenter injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.ElectiveVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectiveVideoActivity_MembersInjector implements MembersInjector<ElectiveVideoActivity> {
  private final Provider<ElectiveVideoPresenter> mPresenterProvider;

  public ElectiveVideoActivity_MembersInjector(Provider<ElectiveVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ElectiveVideoActivity> create(
      Provider<ElectiveVideoPresenter> mPresenterProvider) {
    return new ElectiveVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ElectiveVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
