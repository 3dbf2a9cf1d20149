/*
 * Injects the presenter into a LearnTextbookFragment. Each injectMembers call takes one presenter
 * from the provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter. It is reached through the component's inject call
 * in setupFragmentComponent.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnTextbookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextbookFragment_MembersInjector implements MembersInjector<LearnTextbookFragment> {
  private final Provider<LearnTextbookPresenter> mPresenterProvider;

  public LearnTextbookFragment_MembersInjector(Provider<LearnTextbookPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnTextbookFragment> create(
      Provider<LearnTextbookPresenter> mPresenterProvider) {
    return new LearnTextbookFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnTextbookFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
