/*
 * Injects the presenter into LearnAskAgainActivity. The Dagger component built in
 * setupActivityComponent calls injectMembers, which takes a presenter from the provider and stores
 * it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnAskAgainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAskAgainActivity_MembersInjector implements MembersInjector<LearnAskAgainActivity> {
  private final Provider<LearnAskAgainPresenter> mPresenterProvider;

  public LearnAskAgainActivity_MembersInjector(Provider<LearnAskAgainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnAskAgainActivity> create(
      Provider<LearnAskAgainPresenter> mPresenterProvider) {
    return new LearnAskAgainActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get() once per injection, so whether instances are shared depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(LearnAskAgainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
