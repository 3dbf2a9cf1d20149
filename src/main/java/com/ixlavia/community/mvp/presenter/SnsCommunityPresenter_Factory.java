/*
 * Builds SnsCommunityPresenter from six providers. Two of them feed the constructor and four feed
 * the injected fields. Each call to get() asks every provider once, in a fixed order, and returns
 * a new presenter whose fields are already set. create only wraps the providers.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCommunityContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SnsCommunityPresenter_Factory implements Factory<SnsCommunityPresenter> {
  /**
   * The providers are stored without being resolved, so nothing is fetched until get() is called.
   */
  private final Provider<SnsCommunityContract.Model> modelProvider;

  private final Provider<SnsCommunityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SnsCommunityPresenter_Factory(
      Provider<SnsCommunityContract.Model> modelProvider,
      Provider<SnsCommunityContract.View> rootViewProvider,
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
  public SnsCommunityPresenter get() {
    // The constructor arguments are resolved first, because field injection can only happen once
    // the instance exists.
    SnsCommunityPresenter instance =
        new SnsCommunityPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set through the members injector's static setters, which assign the
    // package-private fields directly. The order is error handler, application, image loader, app
    // manager.
    SnsCommunityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SnsCommunityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SnsCommunityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SnsCommunityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static SnsCommunityPresenter_Factory create(
      Provider<SnsCommunityContract.Model> modelProvider,
      Provider<SnsCommunityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SnsCommunityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * newInstance skips field injection, so a presenter made here has null mErrorHandler,
   * mApplication, mImageLoader and mAppManager until something injects them.
   */
  public static SnsCommunityPresenter newInstance(
      SnsCommunityContract.Model model, SnsCommunityContract.View rootView) {
    return new SnsCommunityPresenter(model, rootView);
  }
}
