/*
 * Supplies the fragment's presenter: each injectMembers call takes one presenter from the provider
 * and passes it to the base fragment's injector, which sets mPresenter on the given instance.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyExamQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyExamQuestionFragment_MembersInjector implements MembersInjector<StudyExamQuestionFragment> {
  private final Provider<StudyExamQuestionPresenter> mPresenterProvider;

  public StudyExamQuestionFragment_MembersInjector(Provider<StudyExamQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyExamQuestionFragment> create(Provider<StudyExamQuestionPresenter> mPresenterProvider) {
    return new StudyExamQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyExamQuestionFragment instance) {
    // A new call injects whatever the provider returns, which may be a different presenter
    // instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

  }
}
