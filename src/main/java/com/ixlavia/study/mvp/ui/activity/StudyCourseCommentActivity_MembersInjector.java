/*
 * Supplies the comment screen's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it with the activity to the base activity's injectMPresenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCourseCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseCommentActivity_MembersInjector implements MembersInjector<StudyCourseCommentActivity> {
    /**
     * Source of the presenter; get is called once per injection.
     */
    private final Provider<StudyCourseCommentPresenter> mPresenterProvider;

    public StudyCourseCommentActivity_MembersInjector(Provider<StudyCourseCommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that just wraps the provider in a new injector.
     */
    public static MembersInjector<StudyCourseCommentActivity> create(
            Provider<StudyCourseCommentPresenter> mPresenterProvider) {
        return new StudyCourseCommentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudyCourseCommentActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
