/*
 * Builds StudyNoticePresenter objects for Dagger. Each get() call constructs a presenter from the
 * model and view providers. It then fills the presenter's error handler, application, image loader
 * and app manager fields through the static setters of StudyNoticePresenter_MembersInjector. The
 * six providers are fixed at construction and read on every get(), so each call makes a new
 * presenter, while whether the injected objects are shared depends on each provider's scope.
 * newInstance skips field injection entirely.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.StudyNoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StudyNoticePresenter_Factory implements Factory<StudyNoticePresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed field
   * injection after construction.
   */
  private final Provider<StudyNoticeContract.Model> modelProvider;

  private final Provider<StudyNoticeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StudyNoticePresenter_Factory(Provider<StudyNoticeContract.Model> modelProvider,
      Provider<StudyNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public StudyNoticePresenter get() {
    // Construction comes first because the four fields can only be set on an existing instance;
    // the four injections then follow in a fixed order.
    StudyNoticePresenter instance = new StudyNoticePresenter(modelProvider.get(), rootViewProvider.get());
        StudyNoticePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        StudyNoticePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        StudyNoticePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        StudyNoticePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
  }

  public static StudyNoticePresenter_Factory create(Provider<StudyNoticeContract.Model> modelProvider,
      Provider<StudyNoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new StudyNoticePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter built from its constructor arguments only; the four injectable fields stay
   * unset.
   */
  public static StudyNoticePresenter newInstance(StudyNoticeContract.Model model,
      StudyNoticeContract.View rootView) {
    return new StudyNoticePresenter(model, rootView);
  }
}
