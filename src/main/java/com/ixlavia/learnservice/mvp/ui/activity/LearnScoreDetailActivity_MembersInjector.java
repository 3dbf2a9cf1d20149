/*
 * Supplies LearnScoreDetailActivity with its presenter. A Provider is handed to create, and each
 * injectMembers call takes one presenter from it and stores it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnScoreDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnScoreDetailActivity_MembersInjector
		implements MembersInjector<LearnScoreDetailActivity> {
	private final Provider<LearnScoreDetailPresenter> mPresenterProvider;

	public LearnScoreDetailActivity_MembersInjector(
			Provider<LearnScoreDetailPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<LearnScoreDetailActivity> create(
			Provider<LearnScoreDetailPresenter> mPresenterProvider) {
		return new LearnScoreDetailActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(LearnScoreDetailActivity instance) {
		// get is called on every injection, so whether two activities share a presenter depends on
		// the provider's scope.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
