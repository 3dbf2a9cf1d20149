/*
 * Builds CoupleCreateOrgPresenter instances for Dagger. It holds one Provider per dependency,
 * constructs the presenter from the Model and View providers, then fills its four injected fields
 * through the static setters of CoupleCreateOrgPresenter_MembersInjector.
 */
package com.ixlavia.couple.mvp.presenter;

import android.app.Application;

import com.ixlavia.couple.mvp.contract.CoupleCreateOrgContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoupleCreateOrgPresenter_Factory
        implements Factory<CoupleCreateOrgPresenter> {
    /**
     * Providers are stored, not resolved, so each dependency is looked up only when get runs.
     */
    private final Provider<CoupleCreateOrgContract.Model> modelProvider;

    private final Provider<CoupleCreateOrgContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public CoupleCreateOrgPresenter_Factory(
            Provider<CoupleCreateOrgContract.Model> modelProvider,
            Provider<CoupleCreateOrgContract.View> rootViewProvider,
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
    public CoupleCreateOrgPresenter get() {
        // Every call resolves all six providers and constructs a new presenter. The four fields
        // are set after the constructor returns, so they are still null inside the constructor.
        CoupleCreateOrgPresenter instance =
                new CoupleCreateOrgPresenter(modelProvider.get(), rootViewProvider.get());
        CoupleCreateOrgPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        CoupleCreateOrgPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        CoupleCreateOrgPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        CoupleCreateOrgPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Only wraps the six providers in a new factory; no provider is called here.
     */
    public static CoupleCreateOrgPresenter_Factory create(
            Provider<CoupleCreateOrgContract.Model> modelProvider,
            Provider<CoupleCreateOrgContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new CoupleCreateOrgPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Builds a presenter from the Model and View only. Its four injected fields stay null until
     * set separately, for example through injectMembers.
     */
    public static CoupleCreateOrgPresenter newInstance(CoupleCreateOrgContract.Model model,
                                                       CoupleCreateOrgContract.View rootView) {
        return new CoupleCreateOrgPresenter(model, rootView);
    }
}
