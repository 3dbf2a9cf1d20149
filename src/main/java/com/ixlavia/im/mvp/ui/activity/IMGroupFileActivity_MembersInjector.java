/*
 * Supplies IMGroupFileActivity with its presenter: injectMembers takes one from the provider and
 * hands it to BaseActivity's injector helper, which stores it in the presenter field declared
 * there.
 */
package com.ixlavia.im.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.im.mvp.presenter.IMGroupFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGroupFileActivity_MembersInjector implements MembersInjector<IMGroupFileActivity> {
    /**
     * Held unresolved at construction and asked for a presenter on each injectMembers call.
     */
    private final Provider<IMGroupFilePresenter> mPresenterProvider;

    public IMGroupFileActivity_MembersInjector(Provider<IMGroupFilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IMGroupFileActivity> create(Provider<IMGroupFilePresenter> mPresenterProvider) {
        return new IMGroupFileActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IMGroupFileActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
