/*
 * Supplies StudyCaseAnalysisActivity with its presenter. create wraps a presenter Provider, and
 * each injectMembers call takes a fresh value from that Provider and stores it in the activity's
 * mPresenter through BaseActivity_MembersInjector. The activity's setupActivityComponent triggers
 * this through inject(this).
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCaseAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StudyCaseAnalysisActivity_MembersInjector implements MembersInjector<StudyCaseAnalysisActivity> {
    private final Provider<StudyCaseAnalysisPresenter> mPresenterProvider;

    public StudyCaseAnalysisActivity_MembersInjector(
            Provider<StudyCaseAnalysisPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StudyCaseAnalysisActivity> create(
            Provider<StudyCaseAnalysisPresenter> mPresenterProvider) {
        return new StudyCaseAnalysisActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudyCaseAnalysisActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
