/*
 * Supplies the course-data screen's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it with the activity to the base activity's injectMPresenter.
 */
package com.ixlavia.study.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.study.mvp.presenter.StudyCourseDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCourseDataActivity_MembersInjector implements MembersInjector<StudyCourseDataActivity> {
    /**
     * Source of the presenter; get runs once for each injection.
     */
    private final Provider<StudyCourseDataPresenter> mPresenterProvider;

    public StudyCourseDataActivity_MembersInjector(Provider<StudyCourseDataPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Factory that only wraps the provider in a new injector.
     */
    public static MembersInjector<StudyCourseDataActivity> create(
            Provider<StudyCourseDataPresenter> mPresenterProvider) {
        return new StudyCourseDataActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudyCourseDataActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
