/*
 * Injects the presenter into a LearnTextbookMyOrderFragment. create wraps the provider, and each
 * injectMembers call takes one presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter. The fragment's getData skips its request while
 * its presenter is null.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnTextbookMyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnTextbookMyOrderFragment_MembersInjector implements MembersInjector<LearnTextbookMyOrderFragment> {
  private final Provider<LearnTextbookMyOrderPresenter> mPresenterProvider;

  public LearnTextbookMyOrderFragment_MembersInjector(
      Provider<LearnTextbookMyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnTextbookMyOrderFragment> create(
      Provider<LearnTextbookMyOrderPresenter> mPresenterProvider) {
    return new LearnTextbookMyOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnTextbookMyOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
