/*
 * Injects the presenter into LearnExamIndexActivity. create wraps a presenter provider. Each
 * injectMembers call takes one presenter from that provider and hands it to the base activity's
 * injector, which stores it as mPresenter. The activity's getDatas checks that field before it
 * fetches.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamIndexActivity_MembersInjector implements MembersInjector<LearnExamIndexActivity> {
  private final Provider<LearnExamIndexPresenter> mPresenterProvider;

  public LearnExamIndexActivity_MembersInjector(
      Provider<LearnExamIndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnExamIndexActivity> create(
      Provider<LearnExamIndexPresenter> mPresenterProvider) {
    return new LearnExamIndexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamIndexActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
