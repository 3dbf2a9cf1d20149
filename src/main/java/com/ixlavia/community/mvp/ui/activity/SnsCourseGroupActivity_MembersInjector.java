/*
 * Supplies SnsCourseGroupActivity with its presenter from a Dagger Provider. injectMembers takes
 * one instance from the provider and hands it to the BaseActivity injector, which assigns
 * mPresenter. create is a static factory that wraps the same constructor.
 */
package com.ixlavia.community.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.community.mvp.presenter.SnsCourseGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsCourseGroupActivity_MembersInjector implements MembersInjector<SnsCourseGroupActivity> {
    private final Provider<SnsCourseGroupPresenter> mPresenterProvider;

    public SnsCourseGroupActivity_MembersInjector(Provider<SnsCourseGroupPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SnsCourseGroupActivity> create(Provider<SnsCourseGroupPresenter> mPresenterProvider) {
        return new SnsCourseGroupActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SnsCourseGroupActivity instance) {
        // get() is called on every injection, so whether the activity receives a shared or a fresh
        // presenter depends on how the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
