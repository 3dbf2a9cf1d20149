/*
 * Supplies StudyAddQuestionActivity with its presenter. create wraps a presenter Provider, and
 * each injectMembers call takes a fresh value from that Provider and stores it in the activity's
 * mPresenter through BaseActivity_MembersInjector. The activity triggers this with inject(this) in
 * setupActivityComponent.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyAddQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class StudyAddQuestionActivity_MembersInjector implements MembersInjector<StudyAddQuestionActivity> {
    private final Provider<StudyAddQuestionPresenter> mPresenterProvider;

    public StudyAddQuestionActivity_MembersInjector(
            Provider<StudyAddQuestionPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StudyAddQuestionActivity> create(
            Provider<StudyAddQuestionPresenter> mPresenterProvider) {
        return new StudyAddQuestionActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudyAddQuestionActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
