/*
 * Injects the chat record activity's presenter: the constructor or the static create factory keeps
 * the provider, and each injectMembers call takes one IMChatRecordPresenter from it and passes it,
 * with the activity, to the base activity's injectMPresenter.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMChatRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMChatRecordActivity_MembersInjector implements MembersInjector<IMChatRecordActivity> {
  private final Provider<IMChatRecordPresenter> mPresenterProvider;

  public IMChatRecordActivity_MembersInjector(
      Provider<IMChatRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMChatRecordActivity> create(
      Provider<IMChatRecordPresenter> mPresenterProvider) {
    return new IMChatRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMChatRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
