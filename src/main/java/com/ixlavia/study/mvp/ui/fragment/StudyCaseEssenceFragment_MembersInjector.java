/*
 * Gives a StudyCaseEssenceFragment its presenter. The injector holds one Provider. Each
 * injectMembers call asks that provider for a presenter and passes it, together with the fragment,
 * to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixlavia.study.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCaseEssencePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCaseEssenceFragment_MembersInjector
    implements MembersInjector<StudyCaseEssenceFragment> {
  private final Provider<StudyCaseEssencePresenter> mPresenterProvider;

  public StudyCaseEssenceFragment_MembersInjector(
      Provider<StudyCaseEssencePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCaseEssenceFragment> create(
      Provider<StudyCaseEssencePresenter> mPresenterProvider) {
    return new StudyCaseEssenceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCaseEssenceFragment instance) {
    // get() runs once per injection. Whether the fragment gets a fresh or a shared presenter
    // depends on how the provider is scoped, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
