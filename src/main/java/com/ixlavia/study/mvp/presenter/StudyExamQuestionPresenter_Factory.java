/*
 * Builds a StudyExamQuestionPresenter for Dagger. get() calls the constructor with a model and
 * view from their providers. It then sets the four field-injected members through
 * StudyExamQuestionPresenter_MembersInjector. create only wraps the six providers in a factory.
 * newInstance calls the constructor alone and leaves the injected fields unset.
 */
package com.ixlavia.study.mvp.presenter;

import android.app.Application;

import com.ixlavia.study.mvp.contract.StudyExamQuestionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudyExamQuestionPresenter_Factory implements Factory<StudyExamQuestionPresenter> {
  // Every get() reads each provider once and builds a new presenter from the results.
  private final Provider<StudyExamQuestionContract.Model> modelProvider;

  private final Provider<StudyExamQuestionContract.View> rootViewProvider;

  // These four providers feed the field injection in get(), not the constructor.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StudyExamQuestionPresenter_Factory(Provider<StudyExamQuestionContract.Model> modelProvider,
      Provider<StudyExamQuestionContract.View> rootViewProvider,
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
  public StudyExamQuestionPresenter get() {
    // The instance must exist before its fields can be set, so the four injected fields are null
    // until the calls below run.
    StudyExamQuestionPresenter instance = new StudyExamQuestionPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the same order as in the injector's injectMembers: error handler,
    // application, image loader, app manager.
    StudyExamQuestionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StudyExamQuestionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StudyExamQuestionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StudyExamQuestionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static StudyExamQuestionPresenter_Factory create(
      Provider<StudyExamQuestionContract.Model> modelProvider,
      Provider<StudyExamQuestionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Stores the providers only; nothing is resolved until get() is called.
    return new StudyExamQuestionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Skips field injection, so the four injected fields of the returned presenter stay null unless
  // the caller sets them.
  public static StudyExamQuestionPresenter newInstance(StudyExamQuestionContract.Model model,
      StudyExamQuestionContract.View rootView) {
    return new StudyExamQuestionPresenter(model, rootView);
  }
}
