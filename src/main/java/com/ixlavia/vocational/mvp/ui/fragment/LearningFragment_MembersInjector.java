/*
 * Supplies a LearningFragment with its LearningPresenter: injectMembers fetches one from the
 * provider and hands it to the base fragment's helper, and create is a static factory that does
 * the same as the constructor.
 */
package com.ixlavia.vocational.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.LearningPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningFragment_MembersInjector implements MembersInjector<LearningFragment> {
  private final Provider<LearningPresenter> mPresenterProvider;

  public LearningFragment_MembersInjector(Provider<LearningPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningFragment> create(
      Provider<LearningPresenter> mPresenterProvider) {
    return new LearningFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningFragment instance) {
    // The presenter is fetched anew from the provider on each call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
