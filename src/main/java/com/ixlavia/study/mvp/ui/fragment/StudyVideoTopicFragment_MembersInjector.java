/*
 * Injects a StudyVideoTopicFragment by taking a presenter from the provider and storing it in the
 * fragment's base-class presenter field.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyVideoTopicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyVideoTopicFragment_MembersInjector implements MembersInjector<StudyVideoTopicFragment> {
  private final Provider<StudyVideoTopicPresenter> mPresenterProvider;

  public StudyVideoTopicFragment_MembersInjector(
      Provider<StudyVideoTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyVideoTopicFragment> create(
      Provider<StudyVideoTopicPresenter> mPresenterProvider) {
    return new StudyVideoTopicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyVideoTopicFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
