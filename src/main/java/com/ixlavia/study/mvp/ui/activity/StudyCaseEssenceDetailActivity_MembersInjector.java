/*
 * Supplies the presenter to the case-essence detail activity. Each injectMembers call takes a
 * value from the held provider and stores it into the activity's presenter field through the base
 * activity's injector. The provider decides whether that value is new or shared between calls.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCaseEssenceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseEssenceDetailActivity_MembersInjector implements MembersInjector<StudyCaseEssenceDetailActivity> {
  private final Provider<StudyCaseEssenceDetailPresenter> mPresenterProvider;

  public StudyCaseEssenceDetailActivity_MembersInjector(
      Provider<StudyCaseEssenceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCaseEssenceDetailActivity> create(
      Provider<StudyCaseEssenceDetailPresenter> mPresenterProvider) {
    return new StudyCaseEssenceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCaseEssenceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
