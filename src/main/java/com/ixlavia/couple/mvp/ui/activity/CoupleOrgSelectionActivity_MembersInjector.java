/*
 * Fills the selection screen's presenter field by pulling a value from the held provider on each
 * injectMembers call and passing it to the base activity's setter. Instances come from create or
 * from the constructor, both taking the same provider.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.couple.mvp.presenter.CoupleOrgSelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleOrgSelectionActivity_MembersInjector implements MembersInjector<CoupleOrgSelectionActivity> {
  private final Provider<CoupleOrgSelectionPresenter> mPresenterProvider;

  public CoupleOrgSelectionActivity_MembersInjector(
      Provider<CoupleOrgSelectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoupleOrgSelectionActivity> create(
      Provider<CoupleOrgSelectionPresenter> mPresenterProvider) {
    return new CoupleOrgSelectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoupleOrgSelectionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
