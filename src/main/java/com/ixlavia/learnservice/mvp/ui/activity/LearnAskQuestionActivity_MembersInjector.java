/*
 * Injects the presenter into LearnAskQuestionActivity. The Dagger component built in
 * setupActivityComponent calls injectMembers, which takes a presenter from the provider and stores
 * it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnAskQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnAskQuestionActivity_MembersInjector implements MembersInjector<LearnAskQuestionActivity> {
  private final Provider<LearnAskQuestionPresenter> mPresenterProvider;

  public LearnAskQuestionActivity_MembersInjector(
      Provider<LearnAskQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnAskQuestionActivity> create(
      Provider<LearnAskQuestionPresenter> mPresenterProvider) {
    return new LearnAskQuestionActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get() once per injection, so whether presenter instances are shared depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(LearnAskQuestionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
