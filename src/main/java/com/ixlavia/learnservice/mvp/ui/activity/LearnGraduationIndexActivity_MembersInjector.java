/*
 * Supplies the graduation index activity with its presenter. The constructor or create keeps a
 * presenter provider, and injectMembers takes one presenter from it and passes it, with the
 * activity, to the base activity's injector, which sets the presenter field.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnGraduationIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearnGraduationIndexActivity_MembersInjector implements MembersInjector<LearnGraduationIndexActivity> {
  private final Provider<LearnGraduationIndexPresenter> mPresenterProvider;

  public LearnGraduationIndexActivity_MembersInjector(
      Provider<LearnGraduationIndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnGraduationIndexActivity> create(
      Provider<LearnGraduationIndexPresenter> mPresenterProvider) {
    return new LearnGraduationIndexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnGraduationIndexActivity instance) {
    // Calls get on every injection, so the provider's scoping decides whether the activity gets a
    // new presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
