/*
 * Supplies the offline cache activity's presenter. injectMembers takes one instance from the
 * provider and hands it to the base activity's presenter injection.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyOfflineCachePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyOfflineCacheActivity_MembersInjector implements MembersInjector<StudyOfflineCacheActivity> {
  private final Provider<StudyOfflineCachePresenter> mPresenterProvider;

  public StudyOfflineCacheActivity_MembersInjector(Provider<StudyOfflineCachePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyOfflineCacheActivity> create(Provider<StudyOfflineCachePresenter> mPresenterProvider) {
    return new StudyOfflineCacheActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyOfflineCacheActivity instance) {
    // The provider is asked again on every call, so whether instances are shared depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
