/*
 * Supplies the presenter to LearnGraduationPromiseActivity. The Dagger component calls
 * injectMembers, which takes a presenter from the provider and stores it into the activity's
 * mPresenter through the base activity's injector. This must happen before the activity uses
 * mPresenter, and setupActivityComponent ensures that by calling inject.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnGraduationPromisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnGraduationPromiseActivity_MembersInjector implements MembersInjector<LearnGraduationPromiseActivity> {
  private final Provider<LearnGraduationPromisePresenter> mPresenterProvider;

  public LearnGraduationPromiseActivity_MembersInjector(
      Provider<LearnGraduationPromisePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnGraduationPromiseActivity> create(
      Provider<LearnGraduationPromisePresenter> mPresenterProvider) {
    return new LearnGraduationPromiseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnGraduationPromiseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
