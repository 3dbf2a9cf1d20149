/*
 * Hands out the SnsRecommendTopicContract.View that an SnsRecommendTopicModule holds. Both get()
 * and the static provideRecommendTopicListView call the module's provideRecommendTopicListView, so
 * the module is the one source of the instance and this factory keeps no copy of its own.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsRecommendTopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnsRecommendTopicModule_ProvideRecommendTopicListViewFactory implements Factory<SnsRecommendTopicContract.View> {
  private final SnsRecommendTopicModule module;

  public SnsRecommendTopicModule_ProvideRecommendTopicListViewFactory(
      SnsRecommendTopicModule module) {
    this.module = module;
  }

  @Override
  public SnsRecommendTopicContract.View get() {
    return provideRecommendTopicListView(module);
  }

  public static SnsRecommendTopicModule_ProvideRecommendTopicListViewFactory create(
      SnsRecommendTopicModule module) {
    return new SnsRecommendTopicModule_ProvideRecommendTopicListViewFactory(module);
  }

  public static SnsRecommendTopicContract.View provideRecommendTopicListView(
      SnsRecommendTopicModule module) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing null on to the consumer.
    return Preconditions.checkNotNull(module.provideRecommendTopicListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
