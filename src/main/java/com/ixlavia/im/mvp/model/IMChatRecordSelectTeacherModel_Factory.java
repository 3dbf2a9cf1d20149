/*
 * Produces IMChatRecordSelectTeacherModel objects on Dagger's request. The repository manager goes
 * to the constructor, then Gson and Application are written through
 * IMChatRecordSelectTeacherModel_MembersInjector. create wraps three providers in a factory, and
 * newInstance constructs a model without any field injection.
 */
package com.ixlavia.im.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMChatRecordSelectTeacherModel_Factory implements Factory<IMChatRecordSelectTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IMChatRecordSelectTeacherModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Calls get() on all three providers each time. Every call therefore yields a separate model
   * whose fields are set in the order Gson, then Application.
   */
  @Override
  public IMChatRecordSelectTeacherModel get() {
    IMChatRecordSelectTeacherModel instance = new IMChatRecordSelectTeacherModel(repositoryManagerProvider.get());
    IMChatRecordSelectTeacherModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IMChatRecordSelectTeacherModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IMChatRecordSelectTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IMChatRecordSelectTeacherModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication remain null until they are injected
   * separately.
   */
  public static IMChatRecordSelectTeacherModel newInstance(IRepositoryManager repositoryManager) {
    return new IMChatRecordSelectTeacherModel(repositoryManager);
  }
}
