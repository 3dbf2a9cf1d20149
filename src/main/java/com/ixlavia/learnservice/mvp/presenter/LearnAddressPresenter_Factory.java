/*
 * Dagger factory that builds LearnAddressPresenter: get() calls the constructor with the model and
 * view, then fills the four injected fields through LearnAddressPresenter_MembersInjector's static
 * methods. Each Provider is read once per get() call, and create() and newInstance() are the
 * static entry points a component uses.
 */
package com.ixlavia.learnservice.mvp.presenter;

import android.app.Application;

import com.ixlavia.learnservice.mvp.contract.LearnAddressContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider for each constructor argument and each injected field of the presenter.
 */
public final class LearnAddressPresenter_Factory implements Factory<LearnAddressPresenter> {
  private final Provider<LearnAddressContract.Model> modelProvider;

  private final Provider<LearnAddressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LearnAddressPresenter_Factory(
      Provider<LearnAddressContract.Model> modelProvider,
      Provider<LearnAddressContract.View> rootViewProvider,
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
   * Each call builds a new presenter; the constructor runs first, so the fields are null until the
   * four inject calls that follow.
   */
  @Override
  public LearnAddressPresenter get() {
    LearnAddressPresenter instance =
        new LearnAddressPresenter(modelProvider.get(), rootViewProvider.get());
    LearnAddressPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LearnAddressPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LearnAddressPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LearnAddressPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry used by the generated component to wire this factory to its providers.
   */
  public static LearnAddressPresenter_Factory create(
      Provider<LearnAddressContract.Model> modelProvider,
      Provider<LearnAddressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LearnAddressPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs only the constructor, so the caller must inject the four fields itself, or they stay
   * null.
   */
  public static LearnAddressPresenter newInstance(
      LearnAddressContract.Model model, LearnAddressContract.View rootView) {
    return new LearnAddressPresenter(model, rootView);
  }
}
