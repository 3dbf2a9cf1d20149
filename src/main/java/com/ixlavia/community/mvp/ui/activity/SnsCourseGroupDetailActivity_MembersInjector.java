/*
 * Supplies SnsCourseGroupDetailActivity with its presenter from a Dagger Provider. injectMembers
 * takes one instance via get() and hands it to the BaseActivity injector, which assigns
 * mPresenter. create is a static factory around the constructor.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsCourseGroupDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCourseGroupDetailActivity_MembersInjector implements MembersInjector<SnsCourseGroupDetailActivity> {
    private final Provider<SnsCourseGroupDetailPresenter> mPresenterProvider;

    public SnsCourseGroupDetailActivity_MembersInjector(Provider<SnsCourseGroupDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SnsCourseGroupDetailActivity> create(Provider<SnsCourseGroupDetailPresenter> mPresenterProvider) {
        return new SnsCourseGroupDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SnsCourseGroupDetailActivity instance) {
        // A provider get() runs on each injection, so the provider's scoping decides whether the
        // presenter instance is shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
