/*
 * Fills SnsWeibaDetailActivity's presenter through the base activity's injector, asking the
 * provider for a presenter on each injectMembers call.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsWeibaDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsWeibaDetailActivity_MembersInjector implements MembersInjector<SnsWeibaDetailActivity> {
    private final Provider<SnsWeibaDetailPresenter> mPresenterProvider;

    public SnsWeibaDetailActivity_MembersInjector(Provider<SnsWeibaDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that the component uses to obtain this injector for a given presenter provider.
     */
    public static MembersInjector<SnsWeibaDetailActivity> create(Provider<SnsWeibaDetailPresenter> mPresenterProvider) {
        return new SnsWeibaDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SnsWeibaDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
