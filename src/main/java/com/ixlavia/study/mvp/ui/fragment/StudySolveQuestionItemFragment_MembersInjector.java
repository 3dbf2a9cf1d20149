/*
 * Supplies the presenter to a StudySolveQuestionItemFragment. create wraps a presenter provider,
 * and injectMembers takes one presenter from it on each call and hands it to the base fragment's
 * presenter setter.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudySolveQuestionItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudySolveQuestionItemFragment_MembersInjector
    implements MembersInjector<StudySolveQuestionItemFragment> {
  /**
   * Source of the presenter. Whether each get() returns a new instance depends on how the provider
   * is scoped.
   */
  private final Provider<StudySolveQuestionItemPresenter> mPresenterProvider;

  public StudySolveQuestionItemFragment_MembersInjector(
      Provider<StudySolveQuestionItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudySolveQuestionItemFragment> create(
      Provider<StudySolveQuestionItemPresenter> mPresenterProvider) {
    return new StudySolveQuestionItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudySolveQuestionItemFragment instance) {
    // Sets the mPresenter field that the fragment's getData checks before it requests any page.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
