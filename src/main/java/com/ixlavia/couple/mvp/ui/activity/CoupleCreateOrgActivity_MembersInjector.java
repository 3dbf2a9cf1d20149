/*
 * Dagger members injector for CoupleCreateOrgActivity. It keeps a presenter provider, and on each
 * injectMembers call it takes a presenter from the provider and hands it to
 * BaseActivity_MembersInjector to set on the activity.
 */
package com.ixlavia.couple.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.couple.mvp.presenter.CoupleCreateOrgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleCreateOrgActivity_MembersInjector implements MembersInjector<CoupleCreateOrgActivity> {
    private final Provider<CoupleCreateOrgPresenter> mPresenterProvider;

    public CoupleCreateOrgActivity_MembersInjector(Provider<CoupleCreateOrgPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CoupleCreateOrgActivity> create(Provider<CoupleCreateOrgPresenter> mPresenterProvider) {
        return new CoupleCreateOrgActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CoupleCreateOrgActivity instance) {
        // The provider is asked once per injection, so the provider decides whether each activity
        // gets a new presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
