/*
 * Writes the four injected fields of ActivityAssignNamePresenter from stored providers.
 * injectMembers fetches one value from each provider and hands it to the matching static inject
 * method, which assigns the field directly. The presenter's factory calls the same static methods
 * right after construction. Because the fields are assigned directly, they must stay non-private
 * and the presenter must stay in this package.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivityAssignNamePresenter_MembersInjector implements MembersInjector<ActivityAssignNamePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ActivityAssignNamePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<ActivityAssignNamePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; values are fetched later, once per injectMembers call.
    return new ActivityAssignNamePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ActivityAssignNamePresenter instance) {
    // Fetches values from the providers on every call. Injecting the same presenter twice can
    // therefore replace its fields with new objects, unless the providers return shared instances.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(ActivityAssignNamePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment with no check, so a null argument leaves the field null. The three methods
    // below work the same way for their own fields.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ActivityAssignNamePresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ActivityAssignNamePresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ActivityAssignNamePresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
