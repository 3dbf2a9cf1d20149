/*
 * Gives a LearnExamDocActivity its presenter: injectMembers takes a value from the held Provider
 * and stores it through BaseActivity_MembersInjector.injectMPresenter, so mPresenter is set before
 * the activity uses it.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamDocPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamDocActivity_MembersInjector implements MembersInjector<LearnExamDocActivity> {
    private final Provider<LearnExamDocPresenter> mPresenterProvider;

    public LearnExamDocActivity_MembersInjector(Provider<LearnExamDocPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<LearnExamDocActivity> create(
            Provider<LearnExamDocPresenter> mPresenterProvider) {
        return new LearnExamDocActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LearnExamDocActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
