/*
 * Injects a SnsRecommendTopicActivity's presenter. The Provider given at construction is asked for
 * a presenter on each injectMembers call, and the result is stored through
 * BaseActivity_MembersInjector into the activity's mPresenter field.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsRecommendTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsRecommendTopicActivity_MembersInjector implements MembersInjector<SnsRecommendTopicActivity> {
  private final Provider<SnsRecommendTopicPresenter> mPresenterProvider;

  public SnsRecommendTopicActivity_MembersInjector(
      Provider<SnsRecommendTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsRecommendTopicActivity> create(
      Provider<SnsRecommendTopicPresenter> mPresenterProvider) {
    return new SnsRecommendTopicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsRecommendTopicActivity instance) {
    // Calls get() on every injection. Whether the same instance comes back depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
