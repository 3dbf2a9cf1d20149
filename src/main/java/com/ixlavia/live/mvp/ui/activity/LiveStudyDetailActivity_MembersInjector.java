/*
 * Supplies the activity's presenter: each injectMembers call takes one presenter from the provider
 * and stores it through the base activity's injector, so whether presenters are shared depends on
 * how the provider is scoped.
 */
package com.ixlavia.live.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.live.mvp.presenter.LiveStudyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStudyDetailActivity_MembersInjector implements MembersInjector<LiveStudyDetailActivity> {
    private final Provider<LiveStudyDetailPresenter> mPresenterProvider;

    public LiveStudyDetailActivity_MembersInjector(Provider<LiveStudyDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LiveStudyDetailActivity> create(Provider<LiveStudyDetailPresenter> mPresenterProvider) {
        return new LiveStudyDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LiveStudyDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
