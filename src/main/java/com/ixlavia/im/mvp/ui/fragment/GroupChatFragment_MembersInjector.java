/*
 * Dagger members injector that fills GroupChatFragment's presenter field, inherited from
 * BaseFragment, from a provider. The static create factory and the constructor both just store
 * that provider. Each injectMembers call asks the provider for a presenter, so whether fragments
 * share one instance depends on how the provider is scoped.
 */
package com.ixlavia.im.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.im.mvp.presenter.GroupChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatFragment_MembersInjector implements MembersInjector<GroupChatFragment> {
  private final Provider<GroupChatPresenter> mPresenterProvider;

  public GroupChatFragment_MembersInjector(Provider<GroupChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupChatFragment> create(
      Provider<GroupChatPresenter> mPresenterProvider) {
    return new GroupChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
