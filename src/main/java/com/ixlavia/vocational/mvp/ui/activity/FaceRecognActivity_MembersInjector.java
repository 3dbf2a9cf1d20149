/*
 * Gives FaceRecognActivity its presenter. Each injectMembers call asks the provider for a
 * presenter and stores it through BaseActivity's presenter injector.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.FaceRecognPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceRecognActivity_MembersInjector implements MembersInjector<FaceRecognActivity> {
  private final Provider<FaceRecognPresenter> mPresenterProvider;

  public FaceRecognActivity_MembersInjector(Provider<FaceRecognPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory. It only wraps the provider, which is read later on each injection.
   */
  public static MembersInjector<FaceRecognActivity> create(
      Provider<FaceRecognPresenter> mPresenterProvider) {
    return new FaceRecognActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceRecognActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
