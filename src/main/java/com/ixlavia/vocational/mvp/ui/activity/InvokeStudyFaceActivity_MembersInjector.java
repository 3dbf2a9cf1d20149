/*
 * Supplies the activity's presenter: injectMembers takes an instance from the provider given at
 * construction and hands it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * activity's mPresenter.
 */
package com.ixlavia.vocational.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.vocational.mvp.presenter.InvokeStudyFacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvokeStudyFaceActivity_MembersInjector implements MembersInjector<InvokeStudyFaceActivity> {
  private final Provider<InvokeStudyFacePresenter> mPresenterProvider;

  public InvokeStudyFaceActivity_MembersInjector(Provider<InvokeStudyFacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvokeStudyFaceActivity> create(
      Provider<InvokeStudyFacePresenter> mPresenterProvider) {
    return new InvokeStudyFaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvokeStudyFaceActivity instance) {
    // Calls get on every injection, so the provider's own scoping decides whether a fresh or a
    // shared presenter is used.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
