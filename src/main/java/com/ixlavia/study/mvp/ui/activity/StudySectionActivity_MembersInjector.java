/*
 * Injects the presenter into StudySectionActivity: the component supplies a provider, and
 * injectMembers takes one presenter from it and hands it to the base-activity injector, which sets
 * mPresenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudySectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudySectionActivity_MembersInjector implements MembersInjector<StudySectionActivity> {
  private final Provider<StudySectionPresenter> mPresenterProvider;

  public StudySectionActivity_MembersInjector(
      Provider<StudySectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudySectionActivity> create(
      Provider<StudySectionPresenter> mPresenterProvider) {
    return new StudySectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudySectionActivity instance) {
    // Calls get on the provider once for each injected instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
