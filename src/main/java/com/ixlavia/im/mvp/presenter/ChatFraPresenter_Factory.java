/*
 * Builds ChatFraPresenter instances for dependency injection from six providers. get constructs
 * the presenter from the model and view. It then fills the four injected fields through the static
 * methods of ChatFraPresenter_MembersInjector, so every call returns a new, fully populated
 * presenter. create wraps the providers, and newInstance builds a presenter with no field
 * injection.
 */
package com.ixlavia.im.mvp.presenter;

import android.app.Application;

import com.ixlavia.im.mvp.contract.ChatFraContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatFraPresenter_Factory implements Factory<ChatFraPresenter> {
  private final Provider<ChatFraContract.Model> modelProvider;

  private final Provider<ChatFraContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChatFraPresenter_Factory(
      Provider<ChatFraContract.Model> modelProvider,
      Provider<ChatFraContract.View> rootViewProvider,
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
  public ChatFraPresenter get() {
    // Providers are asked again on each get call. The presenter must exist before its fields can
    // be written, so construction comes first.
    ChatFraPresenter instance = new ChatFraPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter only assigns its own field, so these four calls could run in any order with the
    // same result.
    ChatFraPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChatFraPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChatFraPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChatFraPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ChatFraPresenter_Factory create(
      Provider<ChatFraContract.Model> modelProvider,
      Provider<ChatFraContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers only; nothing is fetched until get runs.
    return new ChatFraPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChatFraPresenter newInstance(ChatFraContract.Model model, ChatFraContract.View rootView) {
    // Skips field injection, so the four injected fields stay null unless something sets them
    // afterwards.
    return new ChatFraPresenter(model, rootView);
  }
}
