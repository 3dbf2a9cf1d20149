/*
 * Builds ActivityAssignNamePresenter instances for dependency injection from six providers. get
 * creates the presenter through its constructor with the model and view. It then sets the four
 * injected fields through the static methods of ActivityAssignNamePresenter_MembersInjector, so
 * each call yields a new, fully populated presenter. create is the static entry point that wraps
 * the providers, and newInstance builds a presenter without any field injection.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ActivityAssignNameContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivityAssignNamePresenter_Factory implements Factory<ActivityAssignNamePresenter> {
  private final Provider<ActivityAssignNameContract.Model> modelProvider;

  private final Provider<ActivityAssignNameContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ActivityAssignNamePresenter_Factory(
      Provider<ActivityAssignNameContract.Model> modelProvider,
      Provider<ActivityAssignNameContract.View> rootViewProvider,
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
  public ActivityAssignNamePresenter get() {
    // Each get call asks every provider again and builds a fresh presenter. The constructor runs
    // first because the fields can only be written on an existing instance.
    ActivityAssignNamePresenter instance = new ActivityAssignNamePresenter(modelProvider.get(), rootViewProvider.get());
    // The four setters only assign their own field and read no other, so the order of these calls
    // does not change the result.
    ActivityAssignNamePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ActivityAssignNamePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ActivityAssignNamePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ActivityAssignNamePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ActivityAssignNamePresenter_Factory create(
      Provider<ActivityAssignNameContract.Model> modelProvider,
      Provider<ActivityAssignNameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; no provider is asked for a value until get is called.
    return new ActivityAssignNamePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only calls the constructor, so the four injected fields stay null unless something sets them
   * later, for example ActivityAssignNamePresenter_MembersInjector.
   */
  public static ActivityAssignNamePresenter newInstance(ActivityAssignNameContract.Model model, ActivityAssignNameContract.View rootView) {
    return new ActivityAssignNamePresenter(model, rootView);
  }
}
