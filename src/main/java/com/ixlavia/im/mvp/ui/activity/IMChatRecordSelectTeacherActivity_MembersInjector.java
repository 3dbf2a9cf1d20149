/*
 * Injects the presenter into the teacher picker activity. Each injection takes one presenter from
 * the provider and stores it through BaseActivity_MembersInjector, which sets the activity's
 * mPresenter field.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMChatRecordSelectTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IMChatRecordSelectTeacherActivity_MembersInjector implements MembersInjector<IMChatRecordSelectTeacherActivity> {
  // Asked for a presenter once per injectMembers call.
  private final Provider<IMChatRecordSelectTeacherPresenter> mPresenterProvider;

  public IMChatRecordSelectTeacherActivity_MembersInjector(
      Provider<IMChatRecordSelectTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Factory equal to calling the constructor; it is kept so callers can depend on the
  // MembersInjector interface.
  public static MembersInjector<IMChatRecordSelectTeacherActivity> create(
      Provider<IMChatRecordSelectTeacherPresenter> mPresenterProvider) {
    return new IMChatRecordSelectTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMChatRecordSelectTeacherActivity instance) {
    // The field being set belongs to BaseActivity, so its own injector helper does the assignment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
