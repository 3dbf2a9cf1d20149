/*
 * Dagger injector for the fragment. On each injection it takes a presenter from the provider and
 * stores it through the base fragment's injector, which sets the mPresenter field that the
 * fragment checks before every request.
 */
package com.ixlavia.learnservice.mvp.ui.fragment;

import com.ixlavia.commonsdk.core.BaseFragment_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamIndexSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnExamIndexSubFragment_MembersInjector
        implements MembersInjector<LearnExamIndexSubFragment> {
    /**
     * Supplies the presenter; whether each get returns a fresh instance depends on the scope of
     * the binding.
     */
    private final Provider<LearnExamIndexSubPresenter> mPresenterProvider;

    public LearnExamIndexSubFragment_MembersInjector(
            Provider<LearnExamIndexSubPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LearnExamIndexSubFragment> create(
            Provider<LearnExamIndexSubPresenter> mPresenterProvider) {
        return new LearnExamIndexSubFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LearnExamIndexSubFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
