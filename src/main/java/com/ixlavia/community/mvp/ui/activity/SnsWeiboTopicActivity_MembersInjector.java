/*
 * Injects the topic screen's presenter by getting one from the provider and passing it to the base
 * activity's injector, which assigns the activity's presenter field.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsWeiboTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsWeiboTopicActivity_MembersInjector implements MembersInjector<SnsWeiboTopicActivity> {
  private final Provider<SnsWeiboTopicPresenter> mPresenterProvider;

  public SnsWeiboTopicActivity_MembersInjector(Provider<SnsWeiboTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsWeiboTopicActivity> create(
      Provider<SnsWeiboTopicPresenter> mPresenterProvider) {
    return new SnsWeiboTopicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsWeiboTopicActivity instance) {
    // Must run before initData issues its first request, since getData does nothing while the
    // presenter is null.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
