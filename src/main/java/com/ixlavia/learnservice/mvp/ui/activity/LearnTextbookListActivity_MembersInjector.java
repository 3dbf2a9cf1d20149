/*
 * Supplies the presenter to a LearnTextbookListActivity: injectMembers takes one instance from the
 * provider and passes it to the base-activity injector, which sets the activity's presenter field.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnTextbookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextbookListActivity_MembersInjector implements MembersInjector<LearnTextbookListActivity> {
  private final Provider<LearnTextbookListPresenter> mPresenterProvider;

  public LearnTextbookListActivity_MembersInjector(
      Provider<LearnTextbookListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnTextbookListActivity> create(
      Provider<LearnTextbookListPresenter> mPresenterProvider) {
    return new LearnTextbookListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnTextbookListActivity instance) {
    // get is called again on every injection, so whether activities share a presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
