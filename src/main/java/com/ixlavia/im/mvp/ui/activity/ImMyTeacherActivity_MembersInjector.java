/*
 * Supplies ImMyTeacherActivity with its presenter: each injectMembers call gets an
 * ImMyTeacherPresenter from the stored provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.ImMyTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImMyTeacherActivity_MembersInjector implements MembersInjector<ImMyTeacherActivity> {
  private final Provider<ImMyTeacherPresenter> mPresenterProvider;

  public ImMyTeacherActivity_MembersInjector(Provider<ImMyTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImMyTeacherActivity> create(Provider<ImMyTeacherPresenter> mPresenterProvider) {
    return new ImMyTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImMyTeacherActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
