/*
 * Assigns the four field-injected dependencies of CoupleCreateOrgPresenter. injectMembers resolves
 * each provider and passes the value to one static setter per field, and the factory also calls
 * those setters directly after constructing a presenter. The setters write package-private fields,
 * so this class must stay in the presenter's package.
 */
package com.ixlavia.couple.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoupleCreateOrgPresenter_MembersInjector
        implements MembersInjector<CoupleCreateOrgPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public CoupleCreateOrgPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface; callers then use injectMembers
     * on it.
     */
    public static MembersInjector<CoupleCreateOrgPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new CoupleCreateOrgPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    @Override
    public void injectMembers(CoupleCreateOrgPresenter instance) {
        // Each provider is resolved on every call, and the fields are written in order: error
        // handler, application, image loader, app manager.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * A plain assignment with no null check, so passing null clears the field just as onDestroy
     * does.
     */
    public static void injectMErrorHandler(
            CoupleCreateOrgPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(
            CoupleCreateOrgPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(
            CoupleCreateOrgPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(
            CoupleCreateOrgPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
