/*
 * Builds InfoCollectionPresenter on request. Each get() pulls the Model and View from their
 * providers for the constructor, then sets the four injected fields through
 * InfoCollectionPresenter_MembersInjector's static setters. create wraps six providers in a
 * factory. newInstance builds a presenter without any field injection.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.InfoCollectionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InfoCollectionPresenter_Factory implements Factory<InfoCollectionPresenter> {
  /**
   * Providers are held rather than values, so every get() asks each provider again; whether the
   * same object comes back depends on that provider.
   */
  private final Provider<InfoCollectionContract.Model> modelProvider;

  private final Provider<InfoCollectionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InfoCollectionPresenter_Factory(Provider<InfoCollectionContract.Model> modelProvider,
      Provider<InfoCollectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public InfoCollectionPresenter get() {
    // Construction must come first, because the field setters that follow write into the new
    // instance.
    InfoCollectionPresenter instance = new InfoCollectionPresenter(modelProvider.get(), rootViewProvider.get());
    InfoCollectionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InfoCollectionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    InfoCollectionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    InfoCollectionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static InfoCollectionPresenter_Factory create(
      Provider<InfoCollectionContract.Model> modelProvider,
      Provider<InfoCollectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new InfoCollectionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static InfoCollectionPresenter newInstance(InfoCollectionContract.Model model,
      InfoCollectionContract.View rootView) {
    return new InfoCollectionPresenter(model, rootView);
  }
}
