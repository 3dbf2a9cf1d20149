/*
 * Dagger members injector that, on each injectMembers call, takes a presenter from its provider
 * and hands it to the base activity's presenter injection method.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnOrderLogisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderLogisticsActivity_MembersInjector implements MembersInjector<LearnOrderLogisticsActivity> {
  private final Provider<LearnOrderLogisticsPresenter> mPresenterProvider;
  
  public LearnOrderLogisticsActivity_MembersInjector(Provider<LearnOrderLogisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<LearnOrderLogisticsActivity> create(Provider<LearnOrderLogisticsPresenter> mPresenterProvider) {
    return new LearnOrderLogisticsActivity_MembersInjector(mPresenterProvider);
  }
  
  @Override
  public void injectMembers(LearnOrderLogisticsActivity instance) {
    // get() runs on every injection, so whether the activity receives a new or a shared presenter
    // depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
