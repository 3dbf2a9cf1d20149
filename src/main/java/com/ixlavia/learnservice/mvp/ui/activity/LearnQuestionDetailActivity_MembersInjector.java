/*
 * Gives LearnQuestionDetailActivity its presenter: the component passes a presenter Provider to
 * create, and injectMembers takes an instance from it and hands it to the base class's mPresenter
 * setter, so mPresenter is set before the resolve call checks it.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnQuestionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnQuestionDetailActivity_MembersInjector
    implements MembersInjector<LearnQuestionDetailActivity> {
  private final Provider<LearnQuestionDetailPresenter> mPresenterProvider;

  public LearnQuestionDetailActivity_MembersInjector(
      Provider<LearnQuestionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnQuestionDetailActivity> create(
      Provider<LearnQuestionDetailPresenter> mPresenterProvider) {
    return new LearnQuestionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnQuestionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
