/*
 * Supplies IMGroupMembersActivity with its presenter: each injectMembers call takes one from the
 * provider and hands it to BaseActivity's injector helper, which stores it in the presenter field.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMGroupMembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGroupMembersActivity_MembersInjector implements MembersInjector<IMGroupMembersActivity> {
    private final Provider<IMGroupMembersPresenter> mPresenterProvider;

    public IMGroupMembersActivity_MembersInjector(Provider<IMGroupMembersPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that returns the same injector the constructor builds, typed as
     * MembersInjector.
     */
    public static MembersInjector<IMGroupMembersActivity> create(Provider<IMGroupMembersPresenter> mPresenterProvider) {
        return new IMGroupMembersActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IMGroupMembersActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
