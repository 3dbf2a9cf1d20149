/*
 * Injects the presenter into LearnExamHelpActivity. create wraps a presenter provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the base activity's
 * injector, which stores it in the activity's mPresenter field for later calls.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamHelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamHelpActivity_MembersInjector implements MembersInjector<LearnExamHelpActivity> {
  private final Provider<LearnExamHelpPresenter> mPresenterProvider;

  public LearnExamHelpActivity_MembersInjector(Provider<LearnExamHelpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamHelpActivity> create(
      Provider<LearnExamHelpPresenter> mPresenterProvider) {
    return new LearnExamHelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamHelpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
