/*
 * Dagger members injector for the community fragment. It keeps a presenter provider, and
 * injectMembers takes one presenter from it and stores it through the base fragment's injector.
 * The static create method does the same as the constructor.
 */
package com.ixlavia.community.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsCommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCommunityFragment_MembersInjector implements MembersInjector<SnsCommunityFragment> {
    private final Provider<SnsCommunityPresenter> mPresenterProvider;

    public SnsCommunityFragment_MembersInjector(Provider<SnsCommunityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SnsCommunityFragment> create(Provider<SnsCommunityPresenter> mPresenterProvider) {
        return new SnsCommunityFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SnsCommunityFragment instance) {
        // get is called on each injection, so whether instances are shared depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
