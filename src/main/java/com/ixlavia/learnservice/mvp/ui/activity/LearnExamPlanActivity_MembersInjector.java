/*
 * Supplies the exam-plan activity's presenter from a Provider. injectMembers fetches one presenter
 * per call and stores it through the base activity's injector.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamPlanActivity_MembersInjector implements MembersInjector<LearnExamPlanActivity> {
    /**
     * The Provider decides whether each get returns a new or shared presenter; this class only
     * forwards it.
     */
    private final Provider<LearnExamPlanPresenter> mPresenterProvider;

    public LearnExamPlanActivity_MembersInjector(Provider<LearnExamPlanPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LearnExamPlanActivity> create(Provider<LearnExamPlanPresenter> mPresenterProvider) {
        return new LearnExamPlanActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LearnExamPlanActivity instance) {
        // Calls get at injection time, so the presenter is created or looked up when the activity
        // is injected, not when the injector is built.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
