/*
 * Builds InfoCollection2Presenter instances for Dagger: get constructs the presenter from the
 * Model and View providers, then sets its four field dependencies through the static methods of
 * InfoCollection2Presenter_MembersInjector. Every provider is read afresh on each get, while
 * newInstance offers a constructor-only path with no field injection.
 */
package com.ixlavia.vocational.mvp.presenter;

import android.app.Application;

import com.ixlavia.vocational.mvp.contract.InfoCollection2Contract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InfoCollection2Presenter_Factory implements Factory<InfoCollection2Presenter> {
  private final Provider<InfoCollection2Contract.Model> modelProvider;

  private final Provider<InfoCollection2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers in the order of the presenter's constructor parameters followed by its
   * injected fields, matching create.
   */
  public InfoCollection2Presenter_Factory(
      Provider<InfoCollection2Contract.Model> modelProvider,
      Provider<InfoCollection2Contract.View> rootViewProvider,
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

  /**
   * Constructor first, field assignment second: the fields are set in the order error handler,
   * Application, image loader, app manager, and each call returns a new presenter.
   */
  @Override
  public InfoCollection2Presenter get() {
    InfoCollection2Presenter instance =
        new InfoCollection2Presenter(modelProvider.get(), rootViewProvider.get());
    InfoCollection2Presenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    InfoCollection2Presenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    InfoCollection2Presenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    InfoCollection2Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the six providers; nothing is resolved until get is
   * called.
   */
  public static InfoCollection2Presenter_Factory create(
      Provider<InfoCollection2Contract.Model> modelProvider,
      Provider<InfoCollection2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new InfoCollection2Presenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Leaves mErrorHandler, mApplication, mImageLoader and mAppManager null, so the caller must
   * inject them, for example with InfoCollection2Presenter_MembersInjector.injectMembers, before
   * compress or any request uses them.
   */
  public static InfoCollection2Presenter newInstance(
      InfoCollection2Contract.Model model, InfoCollection2Contract.View rootView) {
    return new InfoCollection2Presenter(model, rootView);
  }
}
