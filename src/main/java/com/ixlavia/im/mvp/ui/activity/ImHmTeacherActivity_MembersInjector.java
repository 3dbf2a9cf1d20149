/*
 * Supplies ImHmTeacherActivity with its presenter: each injectMembers call gets an
 * ImHmTeacherPresenter from the stored provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.ImHmTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImHmTeacherActivity_MembersInjector implements MembersInjector<ImHmTeacherActivity> {
  private final Provider<ImHmTeacherPresenter> mPresenterProvider;

  public ImHmTeacherActivity_MembersInjector(Provider<ImHmTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImHmTeacherActivity> create(Provider<ImHmTeacherPresenter> mPresenterProvider) {
    return new ImHmTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImHmTeacherActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
