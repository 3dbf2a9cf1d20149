/*
 * A Dagger factory for the SnsWeiboTopicContract.View binding. It has no dependencies beyond its
 * module, and every get() asks that module for the view.
 */
package com.ixlavia.community.di.module;

import com.ixlavia.community.mvp.contract.SnsWeiboTopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsWeiboTopicModule_ProvideWeiboTopicListViewFactory implements Factory<SnsWeiboTopicContract.View> {
  private final SnsWeiboTopicModule module;

  public SnsWeiboTopicModule_ProvideWeiboTopicListViewFactory(SnsWeiboTopicModule module) {
    this.module = module;
  }

  @Override
  public SnsWeiboTopicContract.View get() {
    return provideWeiboTopicListView(module);
  }

  public static SnsWeiboTopicModule_ProvideWeiboTopicListViewFactory create(
      SnsWeiboTopicModule module) {
    return new SnsWeiboTopicModule_ProvideWeiboTopicListViewFactory(module);
  }

  /**
   * A null view from the module is never handed on. checkNotNull throws a NullPointerException
   * instead.
   */
  public static SnsWeiboTopicContract.View provideWeiboTopicListView(SnsWeiboTopicModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWeiboTopicListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
