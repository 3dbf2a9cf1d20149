/*
 * Supplies the activity's presenter. injectMembers asks the provider for a value on each call and
 * hands it to BaseActivity's injection helper, which sets the mPresenter field the activity uses.
 */
package com.ixlavia.learnservice.mvp.ui.activity;

import com.ixlavia.commonsdk.core.BaseActivity_MembersInjector;
import com.ixlavia.learnservice.mvp.presenter.LearnExamSchoolChoosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearnExamSchoolChooseActivity_MembersInjector implements MembersInjector<LearnExamSchoolChooseActivity> {
  private final Provider<LearnExamSchoolChoosePresenter> mPresenterProvider;

  public LearnExamSchoolChooseActivity_MembersInjector(
      Provider<LearnExamSchoolChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Does the same as the constructor. The provider is only stored here and is first queried when
  // injectMembers runs.
  public static MembersInjector<LearnExamSchoolChooseActivity> create(
      Provider<LearnExamSchoolChoosePresenter> mPresenterProvider) {
    return new LearnExamSchoolChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnExamSchoolChooseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
