/*
 * Builds a StudyExamResultPresenter for Dagger. get() passes the model and view from their
 * providers to the constructor. It then sets the four field-injected members through
 * StudyExamResultPresenter_MembersInjector. create only wraps the six providers, and newInstance
 * calls the constructor alone, which leaves the injected fields unset.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyExamResultContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyExamResultPresenter_Factory implements Factory<StudyExamResultPresenter> {
  // Every get() reads each provider once and returns a new presenter.
  private final Provider<StudyExamResultContract.Model> modelProvider;

  private final Provider<StudyExamResultContract.View> rootViewProvider;

  // These four providers feed field injection after construction, not the constructor.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StudyExamResultPresenter_Factory(Provider<StudyExamResultContract.Model> modelProvider,
      Provider<StudyExamResultContract.View> rootViewProvider,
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
  public StudyExamResultPresenter get() {
    // The fields can only be set once the instance exists, so the four injected fields are null
    // until the calls below run.
    StudyExamResultPresenter instance = new StudyExamResultPresenter(modelProvider.get(), rootViewProvider.get());
    // The order matches the injector's injectMembers: error handler, application, image loader,
    // app manager.
    StudyExamResultPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StudyExamResultPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StudyExamResultPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StudyExamResultPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static StudyExamResultPresenter_Factory create(
      Provider<StudyExamResultContract.Model> modelProvider,
      Provider<StudyExamResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Stores the providers only; nothing is resolved until get() is called.
    return new StudyExamResultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Skips field injection, so the returned presenter keeps null injected fields unless the caller
  // sets them.
  public static StudyExamResultPresenter newInstance(StudyExamResultContract.Model model,
      StudyExamResultContract.View rootView) {
    return new StudyExamResultPresenter(model, rootView);
  }
}
