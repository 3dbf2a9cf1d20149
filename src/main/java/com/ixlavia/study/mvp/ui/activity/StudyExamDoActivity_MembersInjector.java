/*
 * Supplies a StudyExamDoActivity with its StudyExamDoPresenter through Dagger. Each injectMembers
 * call takes a presenter from the provider and hands it to the base-activity injector, which
 * stores it on the instance.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyExamDoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamDoActivity_MembersInjector implements MembersInjector<StudyExamDoActivity> {
  private final Provider<StudyExamDoPresenter> mPresenterProvider;

  public StudyExamDoActivity_MembersInjector(Provider<StudyExamDoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyExamDoActivity> create(
      Provider<StudyExamDoPresenter> mPresenterProvider) {
    return new StudyExamDoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyExamDoActivity instance) {
    // The provider is asked again on every injection; whether it gives a new or a shared presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
