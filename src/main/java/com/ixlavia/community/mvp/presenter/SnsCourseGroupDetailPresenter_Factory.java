/*
 * Supplies SnsCourseGroupDetailPresenter instances from six stored providers. get() builds the
 * presenter from the model and view providers and then sets its four injected fields before
 * returning it, so a caller never receives a half-filled instance. Each call gives a new presenter
 * and asks every provider again.
 */
package com.ixlavia.community.mvp.presenter;

import android.app.Application;

import com.ixlavia.community.mvp.contract.SnsCourseGroupDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SnsCourseGroupDetailPresenter_Factory implements Factory<SnsCourseGroupDetailPresenter> {
  /**
   * Kept as providers so that each get() call resolves fresh values at request time.
   */
  private final Provider<SnsCourseGroupDetailContract.Model> modelProvider;

  private final Provider<SnsCourseGroupDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SnsCourseGroupDetailPresenter_Factory(
      Provider<SnsCourseGroupDetailContract.Model> modelProvider,
      Provider<SnsCourseGroupDetailContract.View> rootViewProvider,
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
  public SnsCourseGroupDetailPresenter get() {
    // The constructor arguments come first, because the fields can be injected only after the
    // instance exists.
    SnsCourseGroupDetailPresenter instance =
        new SnsCourseGroupDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // The order is error handler, application, image loader, app manager. Each value goes through
    // a static setter on the members injector that assigns the presenter's package-private field.
    SnsCourseGroupDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SnsCourseGroupDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SnsCourseGroupDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SnsCourseGroupDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * The static entry point that wraps the six providers in a new factory without resolving any of
   * them.
   */
  public static SnsCourseGroupDetailPresenter_Factory create(
      Provider<SnsCourseGroupDetailContract.Model> modelProvider,
      Provider<SnsCourseGroupDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SnsCourseGroupDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from a model and view alone, with no field injection. mErrorHandler stays
   * null, and getCourse passes it to its ErrorHandleSubscriber, so the fields must be injected
   * before getCourse is called.
   */
  public static SnsCourseGroupDetailPresenter newInstance(
      SnsCourseGroupDetailContract.Model model, SnsCourseGroupDetailContract.View rootView) {
    return new SnsCourseGroupDetailPresenter(model, rootView);
  }
}
