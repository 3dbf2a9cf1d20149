/*
 * Supplies CancelAccountModel objects. get() asks the repository-manager provider for the
 * constructor argument and creates the model. It then sets mGson and mApplication through
 * CancelAccountModel_MembersInjector, asking each provider once, so every call yields a new, fully
 * injected model. create wraps the three providers in a factory, and newInstance runs only the
 * constructor.
 */
package com.ixlavia.vocational.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 注销账号
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelAccountModel_Factory implements Factory<CancelAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CancelAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CancelAccountModel get() {
    // Field injection must follow construction; if this provider throws, no model is made and the
    // Gson and Application providers are never asked.
    CancelAccountModel instance = new CancelAccountModel(repositoryManagerProvider.get());
    CancelAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CancelAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CancelAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CancelAccountModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The model returned here has null mGson and mApplication until something injects them.
  public static CancelAccountModel newInstance(IRepositoryManager repositoryManager) {
    return new CancelAccountModel(repositoryManager);
  }
}
