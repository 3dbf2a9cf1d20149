/*
 * Supplies the activity's presenter. It holds a presenter provider, and on each injectMembers call
 * it fetches a presenter from that provider and stores it on the activity through the base
 * activity's injector.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsCourseGroupMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCourseGroupMemberActivity_MembersInjector implements MembersInjector<SnsCourseGroupMemberActivity> {
  private final Provider<SnsCourseGroupMemberPresenter> mPresenterProvider;

  public SnsCourseGroupMemberActivity_MembersInjector(
      Provider<SnsCourseGroupMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SnsCourseGroupMemberActivity> create(
      Provider<SnsCourseGroupMemberPresenter> mPresenterProvider) {
    return new SnsCourseGroupMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SnsCourseGroupMemberActivity instance) {
    // Provider.get runs on every call, so injecting twice may assign a different presenter
    // instance, depending on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
