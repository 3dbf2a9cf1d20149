/*
 * Supplies the activity's presenter: each injectMembers call takes one presenter from the provider
 * and stores it through the base activity's injector, so the provider's scoping decides whether
 * instances are shared.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveNumberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveNumberActivity_MembersInjector implements MembersInjector<LiveNumberActivity> {
    private final Provider<LiveNumberPresenter> mPresenterProvider;

    public LiveNumberActivity_MembersInjector(Provider<LiveNumberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LiveNumberActivity> create(Provider<LiveNumberPresenter> mPresenterProvider) {
        return new LiveNumberActivity_MembersInjector(mPresenterProvider);
    }

    /**
     * Expects the provider to be ready to produce a presenter at the moment the activity is
     * injected.
     */
    @Override
    public void injectMembers(LiveNumberActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
