/*
 * Dagger factory that returns the View stored in ActivityAssignNameModule and needs no input
 * beyond the module. get() delegates to the static helper, which calls the module and fails fast
 * on null.
 */
package com.ixlavia.im.di.module;

import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityAssignNameModule_ProvideActivityAssignNameViewFactory implements Factory<ActivityAssignNameContract.View> {
  private final ActivityAssignNameModule module;

  public ActivityAssignNameModule_ProvideActivityAssignNameViewFactory(
      ActivityAssignNameModule module) {
    this.module = module;
  }

  @Override
  public ActivityAssignNameContract.View get() {
    return provideActivityAssignNameView(module);
  }

  public static ActivityAssignNameModule_ProvideActivityAssignNameViewFactory create(
      ActivityAssignNameModule module) {
    return new ActivityAssignNameModule_ProvideActivityAssignNameViewFactory(module);
  }

  public static ActivityAssignNameContract.View provideActivityAssignNameView(
      ActivityAssignNameModule module) {
    // If the module was built with a null View, this throws NullPointerException, so the error
    // surfaces at injection rather than later in the presenter.
    return Preconditions.checkNotNull(
        module.provideActivityAssignNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
