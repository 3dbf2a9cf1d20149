/*
 * Puts the presenter into a StudyReadActivity: the provider given at construction is asked for a
 * presenter on each injectMembers call, and the base activity's injector stores it in mPresenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyReadActivity_MembersInjector implements MembersInjector<StudyReadActivity> {
  private final Provider<StudyReadPresenter> mPresenterProvider;

  public StudyReadActivity_MembersInjector(Provider<StudyReadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equal to calling the constructor; kept so callers need not name the class.
   */
  public static MembersInjector<StudyReadActivity> create(
      Provider<StudyReadPresenter> mPresenterProvider) {
    return new StudyReadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyReadActivity instance) {
    // One get() per call, so whether activities share a presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
