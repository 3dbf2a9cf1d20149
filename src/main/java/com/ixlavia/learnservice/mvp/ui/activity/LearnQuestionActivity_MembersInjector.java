/*
 * Gives LearnQuestionActivity its presenter: the component passes a presenter Provider to create,
 * and injectMembers takes an instance from it and hands it to the base class's mPresenter setter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnQuestionActivity_MembersInjector
    implements MembersInjector<LearnQuestionActivity> {
  private final Provider<LearnQuestionPresenter> mPresenterProvider;

  public LearnQuestionActivity_MembersInjector(
      Provider<LearnQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnQuestionActivity> create(
      Provider<LearnQuestionPresenter> mPresenterProvider) {
    return new LearnQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnQuestionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
