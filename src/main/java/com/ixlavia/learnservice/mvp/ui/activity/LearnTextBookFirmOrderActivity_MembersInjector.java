/*
 * Supplies the textbook order activity with its presenter. Each injectMembers call pulls one
 * presenter from the provider given at construction and stores it through the base activity's
 * injector into the presenter field that the activity later reads as mPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnTextBookFirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextBookFirmOrderActivity_MembersInjector implements MembersInjector<LearnTextBookFirmOrderActivity> {
  private final Provider<LearnTextBookFirmOrderPresenter> mPresenterProvider;

  public LearnTextBookFirmOrderActivity_MembersInjector(
      Provider<LearnTextBookFirmOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnTextBookFirmOrderActivity> create(
      Provider<LearnTextBookFirmOrderPresenter> mPresenterProvider) {
    return new LearnTextBookFirmOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnTextBookFirmOrderActivity instance) {
    // Calls get once per injection, so the provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
