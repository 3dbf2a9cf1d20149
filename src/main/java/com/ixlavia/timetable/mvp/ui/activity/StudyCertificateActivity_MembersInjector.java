/*
 * Gives the activity its presenter. Each injectMembers call takes one instance from the provider
 * and passes it to the base activity's injection method. That method sets the mPresenter field
 * used by getData and showCertificate.
 */
package com.ixlavia.timetable.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.timetable.mvp.presenter.StudyCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCertificateActivity_MembersInjector
    implements MembersInjector<StudyCertificateActivity> {
  private final Provider<StudyCertificatePresenter> mPresenterProvider;

  public StudyCertificateActivity_MembersInjector(
      Provider<StudyCertificatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCertificateActivity> create(
      Provider<StudyCertificatePresenter> mPresenterProvider) {
    return new StudyCertificateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCertificateActivity instance) {
    // Provider.get runs on each injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
